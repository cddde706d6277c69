/*
 * Connects PoetDesActivity's @BindView fields and its @OnClick handler to the views of a layout.
 * The constructor looks up each id under the given root, casts the view to the field's type and
 * assigns it. Four views also get a click listener that forwards to onViewClicked, and they are
 * kept here so unbind can detach them. unbind nulls every field and listener and may run only
 * once.
 */
package com.raltaro.question.ui.poetry;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.raltaro.question.R;

/**
 * Holds the target only between construction and unbind. The four View fields keep the clickable
 * views so their listeners can be removed.
 */
public class PoetDesActivity_ViewBinding implements Unbinder {
  private PoetDesActivity target;

  private View rtPoetryListView;

  private View ivVoiceView;

  private View ivPlayToStopView;

  private View ivBackTopView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public PoetDesActivity_ViewBinding(PoetDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoetDesActivity_ViewBinding(final PoetDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type. The quoted field
    // description goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageFilterView.class);
    // Clickable views are found, cast and stored in separate steps, so the same View gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rtPoetryList, "field 'rtPoetryList' and method 'onViewClicked'");
    target.rtPoetryList = Utils.castView(view, R.id.rtPoetryList, "field 'rtPoetryList'", RadiusTextView.class);
    rtPoetryListView = view;
    // The debouncing listener suppresses rapid repeated clicks, then calls onViewClicked with the
    // clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayToStop, "field 'ivPlayToStop' and method 'onViewClicked'");
    target.ivPlayToStop = Utils.castView(view, R.id.ivPlayToStop, "field 'ivPlayToStop'", ImageView.class);
    ivPlayToStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.rlPlayVoive = Utils.findRequiredViewAsType(source, R.id.rlPlayVoive, "field 'rlPlayVoive'", RadiusLinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tvSee, "field 'tvSee'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.ivBackTop, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PoetDesActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivHead = null;
    target.rtPoetryList = null;
    target.ivVoice = null;
    target.ivPlayToStop = null;
    target.tvPlayTime = null;
    target.seekBar = null;
    target.tvAllTime = null;
    target.rlPlayVoive = null;
    target.tvContent = null;
    target.tvSee = null;
    target.recycler = null;
    target.ivBackTop = null;
    target.nsl = null;

    // Listeners are detached because each anonymous listener holds the final target reference.
    rtPoetryListView.setOnClickListener(null);
    rtPoetryListView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivPlayToStopView.setOnClickListener(null);
    ivPlayToStopView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
