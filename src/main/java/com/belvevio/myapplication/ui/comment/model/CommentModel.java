package com.belvevio.myapplication.ui.comment.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.baseAdapter.AdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.baseAdapter.OnItemDoubleClickListener;
import com.belvevio.myapplication.ui.comment.adapterItem.CommentAdapterItem;
import com.belvevio.myapplication.ui.comment.ui.AllCommentActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Comment list adapter and comment delete of a class.
 */
public class CommentModel {

    /**
     * An empty comment list of the class id; every row is a CommentAdapterItem. The caller fills it
     * with setData. A row tap opens all comments of the class; a comment the server has deleted
     * leaves the list.
     */
    public static BaseRvAdapter getAdapter(final Context context, final String id) {
        return new BaseRvAdapter<ItemComment>(new ArrayList<ItemComment>()) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object type) {
                return new CommentAdapterItem(new OnItemDoubleClickListener<ItemComment>() {
                    @Override
                    public void onItemOneClick(ItemComment itemComment) {
                        AllCommentActivity.launch(context, id);
                    }

                    @Override
                    public void onItemTwoClick(ItemComment itemComment) {
                        // CommentAdapterItem calls this only after the server confirmed the delete.
                        getData().remove(itemComment);
                        notifyDataSetChanged();
                        ToastUtils.showMessage("删除成功");
                    }
                });
            }
        };
    }

    /**
     * Deletes a comment or reply. The reply's code 0 means it is gone.
     */
    public static void delete(String commentId, HttpResponseHandler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.delComment");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("comContentId", commentId);
        new HttpsClient().post(params, handler);
    }
}
