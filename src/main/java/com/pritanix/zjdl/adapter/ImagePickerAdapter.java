/*
 * Shows the chosen image paths and, while fewer than maxCount are chosen, a trailing add tile.
 * Tapping an image starts ImageSelectorActivity for one replacement and records editingPosition.
 * Tapping the add tile starts it for the remaining slots. Results come back through
 * replaceEditingImage or addImages, and isPicking and setPicking let the host track a selection in
 * progress.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.utils.BitmapUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImagePickerViewHolder> {
  /**
   * Held weakly; the click handler stops when it is gone and otherwise casts it to Activity.
   */
  private WeakReference<Context> contextRef;

  private int spacing;
  private Drawable itemBackground;

  private List<String> images = new ArrayList<>();
  /**
   * Cap on the number of images; the constructor overwrites this value.
   */
  private int maxCount = 4;

  /**
   * Index of the image being replaced, or -1 when none is; replaceEditingImage needs it to be
   * valid.
   */
  private int editingPosition = -1;
  private boolean picking = false;

  public ImagePickerAdapter(Context context, int max) {
    maxCount = max;
    initResources(context);
  }

  public List<String> getImages() {
    return images;
  }

  @Override
  public int getItemCount() {
    // With maxCount 4, two images give 3 items with the add tile last, and four images give 4
    // items with no tile.
    if (images.size() < maxCount){
      return images.size() + 1;
    } else {
      return images.size();
    }
  }

  public boolean isPicking(){
    return picking;
  }

  @Override
  public ImagePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_imagepicker_image, null);
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(params);
    return new ImagePickerViewHolder(view);
  }

  private void initResources(Context context) {
    contextRef = new WeakReference<>(context);
    // 15dp in pixels, for example 30px at density 2.0; used as right padding on the last item.
    spacing = (int) (context.getResources().getDisplayMetrics().density * 15.0F);
    itemBackground = context.getResources().getDrawable(R.drawable.gralley_delete_normal);
  }

  @Override
  public void onBindViewHolder(ImagePickerViewHolder viewHolder, int i) {
    // Positions past the list are the add tile: no background, the add icon, and a hidden delete
    // button.
    if (i >= images.size()) {
      viewHolder.image.setBackgroundDrawable(null);
      viewHolder.image.setImageResource(R.mipmap.tianjia);
      viewHolder.deleteButton.setVisibility(View.INVISIBLE);
    } else {
      viewHolder.image.setBackgroundDrawable(itemBackground);
      viewHolder.deleteButton.setVisibility(View.VISIBLE);

      // Paths containing "http" load as drawables with a placeholder. Other paths load as bitmaps
      // at the width and height BitmapUtil.getScaledImageSize returns for the limit 1920.
      if (images.get(i).contains("http")){
        DrawableTypeRequest load = Glide.with(contextRef.get()).load(images.get(i));
        load.placeholder(R.mipmap.default_img);
        load.centerCrop();
        load.into(viewHolder.image);
      } else {
        int[] wh = BitmapUtil.getScaledImageSize(images.get(i), 1920);
        BitmapTypeRequest builder = Glide.with(contextRef.get()).load(images.get(i)).asBitmap();
        builder.override(wh[0], wh[1]);
        builder.into(viewHolder.image);
      }
    }
    // Only the last item gets right padding; holders are reused, so other items must be reset to
    // 0.
    if (i == getItemCount() - 1) {
      viewHolder.container.setPadding(
          viewHolder.container.getPaddingLeft(),
          viewHolder.container.getPaddingTop(),
          spacing,
          viewHolder.container.getPaddingBottom());
    } else {
      viewHolder.container.setPadding(
          viewHolder.container.getPaddingLeft(),
          viewHolder.container.getPaddingTop(),
          0,
          viewHolder.container.getPaddingBottom());
    }
  }

  public int getEditingPosition() {
    return editingPosition;
  }

  class ImagePickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView image;
    ImageView deleteButton;
    LinearLayout container;

    public ImagePickerViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.image);
      image.setOnClickListener(this);
      deleteButton = view.findViewById(R.id.btn_delete);
      deleteButton.setOnClickListener(this);
      container = view.findViewById(R.id.container);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.btn_delete:
          int position = getAdapterPosition();
          // NO_POSITION means the holder is not bound to a current position, so the tap is
          // ignored.
          if (position == RecyclerView.NO_POSITION) break;
          // Checked before removal. If the list was full, the add tile reappears and the item
          // count stays the same (4 images become 3 images plus the tile), so a full refresh is
          // used instead of a single removal.
          boolean wasFull = images.size() >= maxCount;
          images.remove(position);
          if (wasFull) {
            notifyDataSetChanged();
          } else {
            notifyItemRemoved(position);
          }
          break;

        case R.id.image:
          if (contextRef.get() == null) break;
          picking = true;
          if (getAdapterPosition() < images.size()){
            // replace the tapped image with a single new pick
            editingPosition = getAdapterPosition();
            ImageSelectorActivity.start((Activity) contextRef.get(), 1, 2, true, false, false);
          } else {
            // Asks for as many images as slots remain; for example, a maximum of 4 with 1 chosen
            // asks for 3.
            ImageSelectorActivity.start((Activity) contextRef.get(), maxCount - images.size(), 1, true, false, false);
          }
          break;

        default:
          break;
      }
    }
  }

  public void replaceEditingImage(String path){
    // Requires editingPosition to have been set by a tap on an image; it is reset to -1
    // afterwards.
    images.set(editingPosition, path);
    notifyItemChanged(editingPosition);
    editingPosition = -1;
  }

  public void addImages(List<String> paths){
    // No cap is checked here; the selector was asked for maxCount minus the current size.
    images.addAll(paths);
    notifyDataSetChanged();
  }

  public void setPicking(boolean picking) {
    this.picking = picking;
  }
}
