/*
 * Assigns 29 view fields of PoetryDesActivity by id and wires 10 of those views to
 * target.onViewClicked(v) through debouncing click listeners, so that handler must tell the
 * buttons apart by the view it receives. Each clickable view is also kept in a private field here.
 * Unbind nulls every bound field on the activity and then detaches those ten listeners. Every
 * lookup is required, so the activity's layout must be in place before construction, and unbind
 * may run only once.
 */
package com.raltaro.question.ui.poetry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.raltaro.question.R;

public class PoetryDesActivity_ViewBinding implements Unbinder {
  private PoetryDesActivity target;

  /**
   * Untyped references to the ten clickable views, kept so unbind can still remove their listeners
   * after the activity's typed fields are cleared.
   */
  private View rtCollectionView;

  private View rtZuView;

  private View rtYiView;

  private View ivVoice1View;

  private View ivPlayToStopView;

  private View ivVoice2View;

  private View playOrStop2View;

  private View rtPoetryListView;

  private View rtAuthorDesView;

  private View ivBackTopView;

  /**
   * Looks views up under the window's decor view, so the content view must already be set when
   * this runs.
   */
  public PoetryDesActivity_ViewBinding(PoetryDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoetryDesActivity_ViewBinding(PoetryDesActivity target, View source) {
    this.target = target;

    // Views without a click handler are found and type-checked in one call; a missing id or a
    // wrong type throws with the quoted field name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    View view;
    // Clickable views are fetched untyped first because the same View is used three times: cast
    // into the activity field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rtCollection, "field 'rtCollection' and method 'onViewClicked'");
    target.rtCollection = Utils.castView(view, R.id.rtCollection, "field 'rtCollection'", RadiusTextView.class);
    rtCollectionView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target directly, so it keeps calling the activity until unbind
        // detaches it.
        target.onViewClicked(v);
      }
    });
    // rtZu and rtYi follow the same pattern and share the handler used by rtCollection.
    view = Utils.findRequiredView(source, R.id.rtZu, "field 'rtZu' and method 'onViewClicked'");
    target.rtZu = Utils.castView(view, R.id.rtZu, "field 'rtZu'", RadiusTextView.class);
    rtZuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtYi, "field 'rtYi' and method 'onViewClicked'");
    target.rtYi = Utils.castView(view, R.id.rtYi, "field 'rtYi'", RadiusTextView.class);
    rtYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivVoice1 and ivPlayToStop are bound the same way; each passes its own view to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.ivVoice1, "field 'ivVoice1' and method 'onViewClicked'");
    target.ivVoice1 = Utils.castView(view, R.id.ivVoice1, "field 'ivVoice1'", ImageView.class);
    ivVoice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPlayVoive = Utils.findRequiredViewAsType(source, R.id.rlPlayVoive, "field 'rlPlayVoive'", RadiusLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPlayToStop, "field 'ivPlayToStop' and method 'onViewClicked'");
    target.ivPlayToStop = Utils.castView(view, R.id.ivPlayToStop, "field 'ivPlayToStop'", ImageView.class);
    ivPlayToStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPlayTime, seekbar and tvAllTime are only looked up here; no click or seek listener is
    // attached to them in this class.
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvSee1 = Utils.findRequiredViewAsType(source, R.id.tvSee1, "field 'tvSee1'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageFilterView.class);
    target.tvAuthor1 = Utils.findRequiredViewAsType(source, R.id.tvAuthor1, "field 'tvAuthor1'", TextView.class);
    // ivVoice2 and playOrStop2 below are bound like ivVoice1 and ivPlayToStop, each with its own
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivVoice2, "field 'ivVoice2' and method 'onViewClicked'");
    target.ivVoice2 = Utils.castView(view, R.id.ivVoice2, "field 'ivVoice2'", ImageView.class);
    ivVoice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAuthordes = Utils.findRequiredViewAsType(source, R.id.tvAuthordes, "field 'tvAuthordes'", TextView.class);
    target.rlPlayVoice1 = Utils.findRequiredViewAsType(source, R.id.rlPlayVoice1, "field 'rlPlayVoice1'", RadiusLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.playOrStop2, "field 'playOrStop2' and method 'onViewClicked'");
    target.playOrStop2 = Utils.castView(view, R.id.playOrStop2, "field 'playOrStop2'", ImageView.class);
    playOrStop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlayTime2 = Utils.findRequiredViewAsType(source, R.id.tvPlayTime2, "field 'tvPlayTime2'", TextView.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'seekBar2'", SeekBar.class);
    target.tvAllTime2 = Utils.findRequiredViewAsType(source, R.id.tvAllTime2, "field 'tvAllTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtPoetryList, "field 'rtPoetryList' and method 'onViewClicked'");
    target.rtPoetryList = Utils.castView(view, R.id.rtPoetryList, "field 'rtPoetryList'", RadiusTextView.class);
    rtPoetryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every clickable view here, rtPoetryList and rtAuthorDes forward to the same handler.
    view = Utils.findRequiredView(source, R.id.rtAuthorDes, "field 'rtAuthorDes' and method 'onViewClicked'");
    target.rtAuthorDes = Utils.castView(view, R.id.rtAuthorDes, "field 'rtAuthorDes'", RadiusTextView.class);
    rtAuthorDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAuthor1 = Utils.findRequiredViewAsType(source, R.id.llAuthor1, "field 'llAuthor1'", LinearLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    // ivBackTop is bound like the other clickable views; the NestedScrollView nsl below is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.ivBackTop, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the activity can still be reached
    // for the nulling below while a repeat call sees null and throws.
    PoetryDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be released; after this, any access through these
    // fields in the activity meets null.
    target.tvName = null;
    target.rtCollection = null;
    target.rtZu = null;
    target.rtYi = null;
    target.ivVoice1 = null;
    target.rlPlayVoive = null;
    target.ivPlayToStop = null;
    target.tvPlayTime = null;
    target.seekbar = null;
    target.tvAllTime = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.tvSee1 = null;
    target.recycler = null;
    target.ivHead = null;
    target.tvAuthor1 = null;
    target.ivVoice2 = null;
    target.tvAuthordes = null;
    target.rlPlayVoice1 = null;
    target.playOrStop2 = null;
    target.tvPlayTime2 = null;
    target.seekBar2 = null;
    target.tvAllTime2 = null;
    target.rtPoetryList = null;
    target.rtAuthorDes = null;
    target.llAuthor1 = null;
    target.clContent = null;
    target.ivBackTop = null;
    target.nsl = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity, and stops later taps from reaching onViewClicked.
    rtCollectionView.setOnClickListener(null);
    rtCollectionView = null;
    rtZuView.setOnClickListener(null);
    rtZuView = null;
    rtYiView.setOnClickListener(null);
    rtYiView = null;
    ivVoice1View.setOnClickListener(null);
    ivVoice1View = null;
    ivPlayToStopView.setOnClickListener(null);
    ivPlayToStopView = null;
    ivVoice2View.setOnClickListener(null);
    ivVoice2View = null;
    playOrStop2View.setOnClickListener(null);
    playOrStop2View = null;
    rtPoetryListView.setOnClickListener(null);
    rtPoetryListView = null;
    rtAuthorDesView.setOnClickListener(null);
    rtAuthorDesView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
