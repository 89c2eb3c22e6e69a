/*
 * Shows each study-log entry as a row with its course logo, title and update time, and opens a
 * screen when a row is tapped. The screen depends on the entry's isMp3 value: 0 or 1 opens the
 * video class screen, 2 opens the book details screen, and any other value shows an upgrade dialog
 * or opens a web page. The list given to the constructor is kept as is, so getItemCount and
 * onBindViewHolder read whatever it holds at call time.
 */
package com.belvevio.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.microClass.details.BookDetailsActivity;
import com.belvevio.myapplication.ui.microClass.details.VideoClassActivity;
import com.belvevio.myapplication.ui.microClass.model.StudyLogItem;
import com.belvevio.myapplication.utils.JumpDialog;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import java.util.List;

/**
 * 学习记录
 */

public class StudyLogAdapter extends RecyclerView.Adapter<StudyLogAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<StudyLogItem> studyLogList;

    public StudyLogAdapter(Context context, List<StudyLogItem> studyLogList) {
        this.context = context;
        this.studyLogList = studyLogList;
        inflater = LayoutInflater.from(context);
        // Stable ids are turned on, but getItemId below returns the row position, so an entry's id
        // is simply its current index in the list.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return studyLogList.size();
    }

    @Override
    public long getItemId(int position) {
        // For example, the third row gets id 2, whichever entry it holds.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_study_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StudyLogItem studyLogItem = studyLogList.get(position);
        // The logo is loaded asynchronously with the shared GlassRoundOptions request options, so
        // the image may appear after the text.
        Glide.with(context).load(studyLogItem.getCourseLogo()).apply(GlideUtils.GlassRoundOptions).into(holder.ivCourseLogo);
        holder.tvCourseTitle.setText(studyLogItem.getCourseTitle());
        holder.tvUpdateTime.setText(studyLogItem.getUpdateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMp3 is turned into a String so it can be matched against string cases. A value
                // of 2 becomes "2" and opens book details. In the first three branches the third
                // argument is true only when getIsVip() returns exactly 1.
                switch (String.valueOf(studyLogItem.getIsMp3())) {
                    case "0":
                        VideoClassActivity.launch(context, studyLogItem.getId(), studyLogItem.getIsVip() == 1);
                        break;
                    case "1":
                        VideoClassActivity.launch(context, studyLogItem.getId(), studyLogItem.getIsVip() == 1);
                        break;
                    case "2":
                        BookDetailsActivity.launch(context, studyLogItem.getId(), studyLogItem.getIsVip() == 1);
                        break;
                    default:
                        // The stored "grade" string must parse as an integer, or Integer.valueOf
                        // throws. With grade 0 and isVip 1 the dialog is shown and the method
                        // returns without opening anything. Any other pair, such as grade 1 with
                        // isVip 1, falls through to the web page.
                        if (Integer.valueOf(SharedPref.getString("grade")) == 0 && studyLogItem.getIsVip() == 1) {
                            JumpDialog.getInstance().showJumpDialog("需要升級vip",context);
                            return;
                        } else {
                            WebActivity.launch(context, studyLogItem.getWebUrl(), "", true, studyLogItem.getId(), "30");
                        }
                        break;
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCourseLogo;
        TextView tvCourseTitle;
        TextView tvUpdateTime;

        /**
         * The three child views are looked up once here, so rebinding a recycled row does not
         * search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCourseLogo = itemView.findViewById(R.id.ivCourseLogo);
            tvCourseTitle = itemView.findViewById(R.id.tvCourseTitle);
            tvUpdateTime = itemView.findViewById(R.id.tvUpdateTime);
        }
    }

}
