/*
 * Replacement of the app's server for tests: starts StubServer when the test run starts (surefire is configured
 * with this listener). The server alone, by hand, as root, from the project's root:
 * mvn -B -q test-compile && java -Dstub.data=stubs/data.json -Dstub.keystore=target/stub-server.jks \
 *     -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar com.belvevio.stub.StubServer
 */
package com.belvevio.stub;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the replacement server once per test JVM, before the first test.
 */
public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        StubServer.startOnce();
    }
}
