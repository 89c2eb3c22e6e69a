/*
 * Shows one teacher's profile. launch puts a teacher id into the intent. On data load the activity
 * posts that id to the server and fills the name, title, brief and round avatar from the reply. A
 * failed request only shows a toast, and a reply whose code is not 0 leaves the views empty.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.microClass.model.TeacherInfo;
import com.belvevio.myapplication.utils.GsonUtils;
import com.belvevio.myapplication.utils.ToastUtils;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    /**
     * Intent extra key: launch writes it and getTeacherInfo reads it, so both must use the same
     * key.
     */
    private static final String ID = "id";

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;
    @BindView(R.id.tvBrief)
    TextView tvBrief;

    public static void launch(Context context, String teacherId) {
        context.startActivity(new Intent(context, PersonInfoActivity.class).putExtra(ID, teacherId));
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_person_info);
    }

    @Override
    public void initViews() {
        // Binding fills the four view fields that the request callback writes to, so it has to
        // happen before any response arrives.
        ButterKnife.bind(this);
        initTitle("讲师详情");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        getTeacherInfo();
    }

    public void getTeacherInfo() {
        HashMap<String, String> map = new HashMap<>();
        //获得讲师信息
        map.put("service", "User.getTeachersById");
        // If the extra is absent, getStringExtra returns null and that null is sent as the
        // teacherId value.
        map.put("teacherId", getIntent().getStringExtra(ID));
        new HttpsClient().post(map, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int requestCode, JSONObject response) throws Exception {
                // Only code 0 counts as success. The teacher object is the JSON string under
                // "info", which Gson parses into TeacherInfo before its fields are copied into the
                // views.
                if (response.getInt("code") == 0) {
                    TeacherInfo info = GsonUtils.parseJson(response.getString("info"), TeacherInfo.class);
                    tvName.setText(info.getName());
                    tvUserTitle.setText(info.getRemark());
                    tvBrief.setText(info.getContent());
                    Glide.with(context).load(info.getPic()).apply(GlideUtils.GlideCircleOptions).into(ivAvatar);
                }
            }

            @Override
            protected void onFailed(int requestCode, Exception exception) {
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }
}
