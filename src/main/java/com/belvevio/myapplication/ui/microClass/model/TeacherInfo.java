package com.belvevio.myapplication.ui.microClass.model;

/**
 * A teacher as User.getTeachersById returns it: name, title (remark), brief (content) and
 * avatar (pic).
 */
public class TeacherInfo {

    private String name;
    private String remark;
    private String content;
    private String pic;

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
