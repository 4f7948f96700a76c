/*
 * Shows one media item in a preview. newInstance stores the item in the arguments. onAttach
 * requires the hosting context to implement PreviewFragmentListener and keeps it as callback until
 * onDetach. onViewCreated reads the item back and binds the view: videos get a play button that
 * hands off to an outside player, and tapping the image reports close to the host.
 */
package ui.preview.video;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;
import sdk.kit.app.media.MediaUtils;
import sdk.kit.app.media.internal.entity.MediaItem;
import sdk.kit.app.media.internal.entity.MediaManager;
import sdk.kit.app.media.internal.utils.ImageSizeCalculator;
import sdk.kit.app.media.listener.PreviewFragmentListener;
import sdk.kit.common.framework.ui.fragment.BaseFragment;

public class PreviewItemFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach; CloseClickListener reads it at the time of the tap.
     */
    PreviewFragmentListener callback;

    public static PreviewItemFragment newInstance(MediaItem item) {
        PreviewItemFragment fragment = new PreviewItemFragment();

        Bundle args = new Bundle();
        // This key must match the one read in onViewCreated.
        args.putParcelable("args_item", item);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.ysf_fragment_preview_item, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other context throws, so a completed attach always leaves callback set.
        if (context instanceof PreviewFragmentListener) {
            this.callback = (PreviewFragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取参数
        Bundle arguments = getArguments();

        MediaItem item = arguments.getParcelable("args_item");
        // Without an item the view stays unbound: no play button state, click listener or image is
        // set.
        if (item == null) {
            return;
        }

        // 展示 Play 图标按钮
        View playButton = view.findViewById(ViewIds.ysf_video_play_button);
        if (MediaUtils.isVideo(item.type)) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(new VideoPlayClickListener(this, item));
        } else {
            playButton.setVisibility(View.GONE);
        }

        // 点击事件
        ImageView imageView = (ImageView) view.findViewById(ViewIds.ysf_image_view);
        imageView.setOnClickListener(new CloseClickListener(this));

        // The size is computed for both branches, but only the non-image branch passes it to the
        // displayer; images use the overload that takes no size.
        Point point = ImageSizeCalculator.calculate(item.uri, getActivity());
        if (MediaUtils.isImage(item.type)) {
            // 展示图片
            getContext();
            int width = point.x;
            int height = point.y;
            MediaManager.getInstance().imageDisplayer.display(
                    imageView, item.uri);
        } else {
            getContext();
            MediaManager.getInstance().imageDisplayer.display(point.x, point.y, imageView, item.uri);
        }
    }

    /**
     * Delegates to the base fragment's dismiss.
     */
    public void close() {
        dismiss();
    }
}
