/*
 * Backs a grid of picked photos and videos that can end in an add cell, with six as the limit used
 * by getCount and by the picker request. getView binds each row through a PhotoViewHolder kept in
 * the view's tag and attaches new listeners for that row. The add cell starts the
 * permission-then-picker flow, while real items load their thumbnail asynchronously and wire up
 * delete and open taps. The fields are package-visible so those listeners read the adapter's
 * current state when they fire.
 */
package sdk.kit.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import sdk.kit.app.event.PhotoListener;
import sdk.kit.app.media.MediaUtils;
import sdk.kit.app.media.internal.entity.MediaItem;
import sdk.kit.app.ui.widget.PhotoPanel;
import app.chat.uikit.core.ImageLoader;

import java.util.ArrayList;

public final class PhotoAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Shared with the listeners; an entry whose type is EMPTY_TYPE_TAG draws the add cell, and
     * OpenPhotoClickListener expects it only at the end.
     */
    ArrayList<MediaItem> items;
    PhotoListener imageLoader;
    /**
     * May be null; in that case the open and add flows start the viewer or picker activity
     * themselves.
     */
    PhotoPanel.PhotoCallback callback;

    public PhotoAdapter(Activity activity,
                        ArrayList<MediaItem> items,
                        PhotoListener imageLoader,
                        PhotoPanel.PhotoCallback callback) {
        this.activity = activity;
        this.items = items;
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    /**
     * For example, with 6 entries 6 - 6 is 0, so the count is 5 and the last entry is left out;
     * with 4 entries the count is 4.
     */
    @Override
    public final int getCount() {
        // the add cell, the last item, shows only while another photo may be added (as the
        // picker's count, 6 less the items, says)
        return 6 - items.size() > 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View itemView, ViewGroup parent) {
        PhotoViewHolder holder;
        // A new row's holder stores itself as the view's tag, so the lookup below finds it for
        // both new and recycled rows.
        if (itemView == null) {
            itemView = LayoutInflater.from(activity).inflate(
                    LayoutIds.ysf_item_loading_unloading_confirm,
                    null);
            holder = new PhotoViewHolder(itemView);
        }

        holder = (PhotoViewHolder) itemView.getTag();
        // Positions past the end of the list get the row back unbound.
        if (items.size() <= position) {
            return itemView;
        }
        MediaItem item = getItemAt(position);
        // The add cell hides the delete icon and reuses the video tag view to show the add image.
        if ("EMPTY_TYPE_TAG".equals(item.type)) {// empty type
            holder.photo.setImageResource(DrawableIds.ysf_leave_msg_select_photo_default_back);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setImageResource(DrawableIds.ysf_leave_msg_add_back);
            holder.frame.setOnClickListener(new AddPhotoClickListener(this));
        } else {
            if (MediaUtils.isVideo(item.type)) {
                holder.videoTag.setVisibility(View.VISIBLE);
                holder.videoTag.setImageResource(DrawableIds.ysf_video_play_icon);
            } else {
                holder.videoTag.setVisibility(View.GONE);
            }

            // A visible delete icon marks the row as a real item for PhotoLoadCallback, which a
            // picture already loaded calls at once; the photo's tag names the item it shows.
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.photo.setTag(item.uri);
            // PhotoLoadCallback reads the photo's tag in its constructor, so setTag must run
            // before this call for the later comparison to match this item.
            ImageLoader.load(item.uri.toString(), new PhotoLoadCallback(this, holder));
            // New listeners are made on every bind, so a recycled row never keeps an earlier row's
            // position.
            holder.deleteIcon.setOnClickListener(new DeletePhotoClickListener(this, position));
            holder.frame.setOnClickListener(new OpenPhotoClickListener(this, position));
        }

        return itemView;
    }

    private MediaItem getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Caches the four views found in one row layout; building it also stores it as the row's tag.
     */
    final class PhotoViewHolder {
        public FrameLayout frame;
        public ImageView photo;
        public ImageView deleteIcon;
        public ImageView videoTag;

        public PhotoViewHolder(View view) {
            this.frame = (FrameLayout) view.findViewById(ViewIds.ysf_fl_Photo);
            this.photo = (ImageView) view.findViewById(ViewIds.ysf_iv_Photo);
            this.deleteIcon = (ImageView) view.findViewById(ViewIds.ysf_iv_delete);
            this.videoTag = (ImageView) view.findViewById(ViewIds.ysf_iv_leave_msg_video_tag);
            view.setTag(this);
        }
    }
}
