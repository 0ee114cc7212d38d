/*
 * Binds a list of image records to picture cells. Each image is downloaded on the shared worker
 * pool, and the decoded bitmap is handed back to the UI thread. View holders are borrowed from
 * RecyclerAdapter, so the pic_view layout and that holder class must stay in step. The list passed
 * in is used as is, and the count treats a null list as empty.
 */
package com.zalridex.inspection.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalridex.inspection.beans.beans2.UploadBean;
import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.net.DefaultThreadPool;
import com.zalridex.inspection.utils.StreamTool;
import com.zalridex.shangapp.R;

import java.net.URL;
import java.util.List;

/**
 * Like RecyclerAdapter, but each picture is fetched from the server's file-show URL off the UI
 * thread.
 */
public class NetRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Activity mActivity;
    List<UploadBean.ImagesBean> mData;

    public NetRecyclerAdapter(Activity act, List<UploadBean.ImagesBean> d)
    {
        mActivity = act;
        mData = d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pic_view, viewGroup, false);
        // Reuses RecyclerAdapter's holder type, and onBindViewHolder casts back to it, so both
        // methods must change together.
        return new RecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final ImageView imageView = ((RecyclerAdapter.ViewHolder)holder).mImageView;
        // The record's file path is appended to the file-show base URL, so it must be a path
        // relative to that base.
        final String url = Constants.FILE_SHOW_URL + mData.get(position).getFilePath();
        DefaultThreadPool.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    byte[] data = StreamTool.readInputStream(new URL(url).openStream());
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Views may only be touched on the UI thread, so the bitmap goes back through
                    // the activity instead of being set from the worker.
                    mActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
                catch (Exception e)
                {
                    // A download or decode failure is only logged, and the cell keeps whatever
                    // image it already showed.
                    Log.e("LXL", "加载图片出错：" + e);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mData == null ? 0 : mData.size();
    }
}
