/*
 * Shows one poet's detail screen: a header with portrait, name and HTML intro, and a list of
 * appreciation entries loaded through the presenter, any of which may carry an audio clip. The
 * poet arrives as a parcelable extra, the presenter is asked for the intro list, and its success
 * callback fills both the header and the list. One MediaPlayer and one Timer are shared by the
 * header player and every row. onInitVoice switches which panel's views (the t* fields) the player
 * drives, and playVoice steps through playState 0, 1 and 2. Playback is paused in onPause and the
 * player released in onDestroy.
 */
package com.raltaro.question.ui.poetry;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.raltaro.question.R;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.base.BaseMvpActivity;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryAppreciateBean;
import com.raltaro.question.ui.poetry.poetry.PoetDesPresenter;
import com.raltaro.question.ui.poetry.poetry.PoetDesView;
import com.raltaro.question.ui.poetry.util.StringSplitUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PoetDesActivity extends BaseMvpActivity<PoetDesPresenter> implements PoetDesView {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHead)
    ImageFilterView ivHead;
    @BindView(R.id.rtPoetryList)
    RadiusTextView rtPoetryList;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;
    @BindView(R.id.ivPlayToStop)
    ImageView ivPlayToStop;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.rlPlayVoive)
    RadiusLinearLayout rlPlayVoive;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSee)
    TextView tvSee;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ivBackTop)
    ImageView ivBackTop;
    @BindView(R.id.nsl)
    NestedScrollView nsl;
    /**
     * Rows shown by listAdapter. setListData appends filtered entries to this same list and then
     * notifies the adapter.
     */
    private List<PoetryAppreciateBean> mData;
    private CommonAdapter<PoetryAppreciateBean> listAdapter;

    /**
     * Single player for the header clip and all row clips. initPlayer replaces it and releases the
     * old one first.
     */
    private MediaPlayer mPlayer;
    //0 初始化未播放，1 暂停播放 2，正在播放
    private int playState = 0;
    /**
     * Clip length in milliseconds from onPrepared, also used as the seek bar max.
     */
    private int duration;
    /**
     * True while the user drags the seek bar and after a pause. The 50 ms ticker skips its update
     * while it is set.
     */
    private boolean isSeekBarChanging = false;
    /**
     * Drives the progress ticks. It is cancelled and nulled on pause, completion and panel switch,
     * and recreated when playback starts.
     */
    private Timer timer;

    /**
     * Views of whichever player panel is active, the header or a list row. onInitVoice sets them,
     * and the ticker and the play and pause methods read them; they stay null until the first
     * voice icon is tapped.
     */
    private TextView tPlayTime, tAllTime;
    private ImageView tPlayToStop;
    private RadiusLinearLayout tPlayVoice;
    /**
     * Set by startPlay and onPlayAgain and cleared only by onPlayStop. It gates the pause call and
     * the stop done before loading a new clip.
     */
    private boolean isPlaying = false;

    /**
     * The poet from the intent. initView finishes the screen when it is missing or has an empty
     * id, so later code assumes it is set.
     */
    private PoetBean poet;
    private SeekBar tSeekbar;

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        poet = getIntent().getParcelableExtra("Poet_Bean");
        if (poet == null || TextUtils.isEmpty(poet.getId())) {
            finish();
            return;
        }
        // The back-to-top button appears only after scrolling more than 4000 px down, and hides
        // again above that.
        nsl.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 4000) {
                ivBackTop.setVisibility(View.VISIBLE);
            } else {
                ivBackTop.setVisibility(View.GONE);
            }
        });
        initRecyclerView();
        initPlayer();

        // The header is not filled here. initContent runs only when this request succeeds.
        getMvpPresenter().getAuthorIntroList(poet.getId());
    }

    private void initContent() {
        // Loads the portrait URL built by StringSplitUtil. It shows a background colour while
        // loading and a default avatar on failure, with no crossfade.
        Glide.with(mContext)
                .load(StringSplitUtil.getUrl(poet.getHeandImg()))
                .error(R.mipmap.img_moren_tx)
                .placeholder(R.color.colorBackground)
                .dontAnimate()
                .into(ivHead);
        titleBar.setTitleMainText(poet.getAuthorName());
        tvName.setText(poet.getAuthorName());

        tvContent.setText(fromHtml(poet.getIntro()));
        // The voice icon is only made visible here, and only when the poet has a clip URL.
        if (!TextUtils.isEmpty(poet.getVoice())) {
            ivVoice.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivBackTop, R.id.ivPlayToStop, R.id.ivVoice, R.id.rtPoetryList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackTop:
                // Scrolling back to the top also makes the scroll listener hide this button.
                nsl.scrollTo(0, 0);
                break;
            case R.id.ivPlayToStop:
                playVoice();
                break;
            case R.id.ivVoice:
                // Binds the shared player to the header panel with the poet's own clip.
                onInitVoice(rlPlayVoive, ivPlayToStop, tvPlayTime, seekBar, tvAllTime, poet.getVoice());
                break;
            case R.id.rtPoetryList:
                // isLogin comes from the base activity. Without a login the user is sent to
                // WXLoginActivity instead.
                if (isLogin()) {
                    // The poet is both posted on the EventBus and passed as the same extra to
                    // PoetWorksActivity.
                    EventBus.getDefault().post(poet);
                    startActivity(new Intent(this, PoetWorksActivity.class)
                            .putExtra("Poet_Bean", poet));
                } else {
                    startActivity(WXLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Builds a fresh player and timer, so both listeners are reattached on every call. The old
     * player is released and the old timer cancelled first, so neither keeps running.
     */
    private void initPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Completion leaves state 1, so the next tap on play goes through onPlayAgain. The
                // bar and the label are reset to zero.
                playState = 1;
                if (tPlayToStop != null)
                    tPlayToStop.setImageResource(R.mipmap.icon_audio_pause);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (tSeekbar != null && tPlayTime != null) {
                    tSeekbar.setProgress(0);
                    tPlayTime.setText("00:00");
                }
            }
        });
        //设置播放中出现错误的监听器
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                ToastUtils.s(PoetDesActivity.this, "播放出错！");
                hide(-1, "加载失败");
                // Returning false makes MediaPlayer also call the completion listener, which
                // resets the active panel.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setHasFixedSize(true);
        // Nested scrolling is off, so the list scrolls as part of the outer NestedScrollView,
        // which drives the back-to-top button.
        recycler.setNestedScrollingEnabled(false);
        mData = new ArrayList<>();
        listAdapter = new CommonAdapter<PoetryAppreciateBean>(this, R.layout.r_item_poets_des, mData) {
            @Override
            protected void convert(ViewHolder holder, PoetryAppreciateBean b, int position) {
                // Row views are looked up on each bind. The row's voice icon uses ivVoice1, a
                // different id from the header's ivVoice.
                TextView tvName = holder.getView(R.id.tvName);
                ImageView ivVoice = holder.getView(R.id.ivVoice1);
                RadiusLinearLayout rlPlayVoive = holder.getView(R.id.rlPlayVoive);
                ImageView ivPlayToStop = holder.getView(R.id.ivPlayToStop);
                TextView tvPlayTime = holder.getView(R.id.tvPlayTime);
                SeekBar seekbar = holder.getView(R.id.seekbar);
                TextView tvAllTime = holder.getView(R.id.tvAllTime);
                TextView tvContent = holder.getView(R.id.tvContent);
                TextView tvSee = holder.getView(R.id.tvSee);
                tvName.setText(b.getTitle());
                if (!TextUtils.isEmpty(b.getVoice())) {
                    ivVoice.setVisibility(View.VISIBLE);
                } else {
                    ivVoice.setVisibility(View.GONE);
                }
                // Each row passes its own panel views, so tapping another row's icon moves the
                // shared player to that row. The row's play button toggles whichever panel is
                // active.
                ivVoice.setOnClickListener(v -> onInitVoice(rlPlayVoive, ivPlayToStop, tvPlayTime, seekbar, tvAllTime, b.getVoice()));
                ivPlayToStop.setOnClickListener(v -> playVoice());
                tvContent.setText(fromHtml(b.getIntro()));
                tvSee.setText(fromHtml(b.getIntroSource()));
            }
        };
        recycler.setAdapter(listAdapter);
    }

    /**
     * Cycles the shared player. State 0 (new clip) starts it, state 1 (paused or finished) resumes
     * it, and state 2 (playing) pauses it.
     */
    private void playVoice() {
        switch (playState) {
            case 0://开始
                startPlay();
                break;
            case 1://播放
                onPlayAgain();
                break;
            case 2://暂停播放
                onPlayStop();
                break;
        }
    }

    /**
     * 初始化播放器
     */
    private void onInitVoice(RadiusLinearLayout rlPlayVoive, ImageView ivPlayToStop, TextView tvPlayTime, final SeekBar seekbar, TextView tvAllTime, String url) {
        // Tapping the icon of the panel already in use does nothing, so the loaded clip and its
        // position are kept.
        if (tPlayVoice == rlPlayVoive) return;
        // Collapses and resets the previously active panel before taking over the new one.
        if (tPlayVoice != null) {
            tPlayVoice.setVisibility(View.GONE);
            tPlayToStop.setImageResource(R.mipmap.icon_audio_pause);
            tPlayTime.setText("00:00");
            tSeekbar.setProgress(0);
            tAllTime.setText("00:00");
            mPlayer.stop();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        // A fresh player is in the idle state that setDataSource requires, which a stopped one is
        // not.
        initPlayer();
        tPlayVoice = rlPlayVoive;
        tPlayToStop = ivPlayToStop;
        tPlayTime = tvPlayTime;
        tSeekbar = seekbar;
        tAllTime = tvAllTime;
        rlPlayVoive.setVisibility(View.VISIBLE);
        showLoading("加载语音...");
        // Off the UI thread. setDataSource throws on an unusable url, and the catch (or onError, when
        // preparing fails) hides the loading dialog. The duration in ms becomes the seek bar max,
        // so progress and seekTo share one unit.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isPlaying) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        mPlayer.stop();
                    }
                    // A player that has already been started or paused is replaced again before
                    // the new source is set.
                    if (playState != 0) {
                        initPlayer();
                    }
                    playState = 0;
                    mPlayer.setDataSource(url);
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            duration = mediaPlayer.getDuration();
                            runOnUiThread(() -> {
                                hide(-1, "加载失败");
                                tSeekbar.setMax(duration);
                                tAllTime.setText(formatTime(mediaPlayer.getDuration()));
                                // Prepared after the screen was left, it waits for a tap on play,
                                // as audio paused by onPause does.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                                    startPlay();
                            });
                        }
                    });
                    mPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> hide(-1, "加载失败"));
                }
            }
        }).start();

        // Dragging only updates the time label. The seek happens on release, while
        // isSeekBarChanging keeps the ticker from overwriting the thumb.
        tSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (fromUser) {
                    if (tPlayTime != null) {
                        tPlayTime.setText(formatTime(i));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                isSeekBarChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                isSeekBarChanging = false;
                mPlayer.seekTo(bar.getProgress());
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss. For example, 75000 gives sec 75, which is 1 minute and 15
     * seconds, so the result is 01:15, and 9000 gives 00:09. -1 yields 00:00. Hours are not split
     * off, so 6000000 ms prints as 100:00.
     */
    private String formatTime(int time) {
        String timeStr = "";
        String twoDigits;
        if (time != -1) {
            int sec = time / 1000;
            if (sec >= 60) {
                int minutes = sec / 60;
                if (minutes < 10) {
                    twoDigits = "0" + minutes;
                } else {
                    twoDigits = minutes + "";
                }
                timeStr += twoDigits + ":";
                int second = sec % 60;
                if (second < 10) {
                    twoDigits = "0" + second;
                } else {
                    twoDigits = second + "";
                }
                timeStr += twoDigits;
            } else {
                timeStr = "00:";
                if (sec < 10) {
                    twoDigits = "0" + sec;
                } else {
                    twoDigits = sec + "";
                }
                timeStr += twoDigits;
            }
        } else {
            timeStr = "00:00";
        }
        return timeStr;
    }

    /**
     * Starts a freshly prepared clip and a ticker that every 50 ms copies the position, in ms, to
     * the label and the seek bar on the UI thread.
     */
    private void startPlay() {
        playState = 2;
        tPlayToStop.setImageResource(R.mipmap.icon_audio_play);
        mPlayer.start();
        isSeekBarChanging = false;
        // The timer is recreated here because pause, completion and panel switches null it.
        if (timer == null) {
            timer = new Timer();
        }
        isPlaying = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSeekBarChanging) {
                    runOnUiThread(() -> {
                        if (tPlayTime != null && mPlayer != null) {
                            tPlayTime.setText(formatTime(mPlayer.getCurrentPosition()));
                        }
                        if (tSeekbar != null && mPlayer != null) {
                            tSeekbar.setProgress(mPlayer.getCurrentPosition());
                        }
                    });
                }
            }
        }, 0, 50);
    }

    /**
     * Resumes after a pause or completion the same way as startPlay. It skips all of that when the
     * player is null, as it is after onDestroy.
     */
    private void onPlayAgain() {
        playState = 2;
        tPlayToStop.setImageResource(R.mipmap.icon_audio_play);
        isSeekBarChanging = false;
        if (mPlayer != null) {
            mPlayer.start();
            isPlaying = true;
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekBarChanging) {
                        runOnUiThread(() -> {
                            if (tPlayTime != null && mPlayer != null) {
                                tPlayTime.setText(formatTime(mPlayer.getCurrentPosition()));
                            }
                            if (tSeekbar != null && mPlayer != null) {
                                tSeekbar.setProgress(mPlayer.getCurrentPosition());
                            }
                        });
                    }
                }
            }, 0, 50);
        }
    }

    /**
     * Sets state 1 even when nothing is playing. Setting isSeekBarChanging stops any pending tick
     * from updating the bar. The Timer is cancelled so a later start builds a new one.
     */
    private void onPlayStop() {
        playState = 1;
        if (tPlayToStop != null) {
            tPlayToStop.setImageResource(R.mipmap.icon_audio_pause);
        }
        isSeekBarChanging = true;
        if (isPlaying && mPlayer != null) {
            mPlayer.pause();
            isPlaying = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Returns null for null or empty input, which setText shows as empty text. On API 24 and up
     * compact mode is used, and below that the older one-argument overload.
     */
    private Spanned fromHtml(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT);
            } else {
                return Html.fromHtml(str);
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whatever panel is playing when the screen leaves the foreground. Resuming then
        // needs a tap on play.
        onPlayStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking first, then stops, releases and nulls the player, which posted ticks
        // and onPlayAgain check for.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected PoetDesPresenter createPresenter() {
        return new PoetDesPresenter(this);
    }

    @Override
    public void getAuthorIntroListSuccess(BaseModel<List<PoetryAppreciateBean>> d) {
        // The works button and the header content filled by initContent stay hidden until this
        // success.
        rtPoetryList.setVisibility(View.VISIBLE);
        initContent();
        setListData(d.getData());
    }

    @Override
    public void getAuthorIntroListFailure(String msg) {
        // On failure only a toast is shown, and the header stays unfilled.
        ToastUtils.s(this, msg);
    }

    /**
     * Keeps only entries whose introKey is empty and appends them without clearing, so a second
     * call adds to the rows already shown.
     */
    private void setListData(List<PoetryAppreciateBean> list) {
        for (PoetryAppreciateBean a : list) {
            if (TextUtils.isEmpty(a.getIntroKey())) {
                mData.add(a);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onFinishEvent(PoetryAppreciateBean b) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_poet_des;
    }
}
