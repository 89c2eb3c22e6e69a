/*
 * Lets the user write a note on a class and post it with the Note.addNote service. launchAdd puts
 * the class id in the intent, and initViews finds the field and button. initListeners checks the
 * text when Save is clicked and passes non-blank text to addNote. addNote closes the screen once
 * the server accepts the note.
 */
package com.belvevio.myapplication.ui.note.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Writes a note on a class and saves it on the server.
 */
public class NoteUpdateActivity extends BaseActivity {
    /**
     * Intent extra key shared by launchAdd and addNote, so both must use this constant.
     */
    private static final String CLASS_ID = "classId";

    private EditText etNote;
    private Button btnSave;

    public static void launchAdd(Context context, String classId) {
        context.startActivity(new Intent(context, NoteUpdateActivity.class).putExtra(CLASS_ID, classId));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_note_update);
    }

    @Override
    public void initViews() {
        initTitle("写笔记");
        etNote = findViewById(R.id.etNote);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text of only spaces count as empty, so it is refused with a
                // message and never sent.
                String content = etNote.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMessage("笔记内容不能为空");
                } else {
                    addNote(content);
                }
            }
        });
    }

    private void addNote(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "Note.addNote");
        params.put("userId", SharedPref.getString("USER_ID"));
        // The class id comes from the extra that launchAdd set. getStringExtra gives null if the
        // screen was started without it.
        params.put("toId", getIntent().getStringExtra(CLASS_ID));
        params.put("content", content);
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                // The screen closes only on code 0. Otherwise it stays open with the text kept,
                // and the server's message is shown in both cases.
                if (data.getInt("code") == 0) {
                    finish();
                }
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                // A failed request is only logged, and the note stays in the field.
                MyLog.e("addNote error=" + e);
            }
        });
    }
}
