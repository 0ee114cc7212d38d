/*
 * Shows a list of image file paths as thumbnails in a RecyclerView. Each bind opens the path at
 * that position, has ImageResizer decode a bitmap sampled for 360 by 159 from its file descriptor,
 * and puts it in the ImageView of the pic_view layout. Tapping a thumbnail starts PicActivity with
 * that file's Uri string.
 */
package com.zalridex.inspection.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalridex.inspection.utils.ImageResizer;
import com.zalridex.inspection.views.activity.PicActivity;
import com.zalridex.shangapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Activity mActivity;
    List<String> mData;
    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh
     * itself.
     */
    public void setData(List<String> data){ mData = data; }
    public RecyclerAdapter(Activity act, List<String> d)
    {
        mActivity = act;
        mData = d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pic_view, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // Any failure, such as a missing or undecodable file, is printed and leaves the cell empty,
        // without the image and click listener from its previous bind.
        try
        {
            Log.e("LXL", "mActivity = "+mActivity);
            Resources res = mActivity.getResources();
            Log.e("LXL", "res = "+res);
            String path = mData.get(position);

            FileInputStream file = new FileInputStream(path);

            ImageResizer ir = new ImageResizer();
            // The descriptor must stay open while decoding, so the stream is closed only after the
            // bitmap is built.
            Bitmap bitmap = ir.decodeSampledBitmapFromFileDescriptor(file.getFD(), 360, 159);
            file.close();
            ((ViewHolder)holder).mImageView.setImageBitmap(bitmap);

            ((ViewHolder)holder).mImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent it = new Intent(mActivity, PicActivity.class);
                    String url = mData.get(position);
                    it.putExtra("position", Uri.fromFile(new File(url)).toString());
                    mActivity.startActivity(it);
                }
            });
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
            ((ViewHolder)holder).mImageView.setImageBitmap(null);
            ((ViewHolder)holder).mImageView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no items instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView mImageView;

        public ViewHolder(View v)
        {
            super(v);
            // The ImageView is looked up once per holder and reused on every later bind.
            mImageView = (ImageView) v.findViewById(R.id.pic);
        }
    }
}
