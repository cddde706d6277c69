/*
 * Shows one poem's detail screen: it takes the id from the intent, asks the presenter for the
 * poem, its author and its appreciation entries, and fills the header, text, author block and list
 * from the reply. The poem text switches between the original, translation, notes or both, using
 * the keyed entries in introKeyList. One MediaPlayer and one Timer serve every audio bar (poem,
 * author and each list row). onInitVoice binds the t* fields to the chosen bar, playVoice starts,
 * resumes or pauses it, and a 50 ms timer task copies the playback position to that bar. Playback
 * pauses in onPause, and the player is released in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.raltaro.question.ui.poetry.entity.PoetryBean;
import com.raltaro.question.ui.poetry.entity.PoetryDesBean;
import com.raltaro.question.ui.poetry.poetry.PoetryDesPresenter;
import com.raltaro.question.ui.poetry.poetry.PoetryDesView;
import com.raltaro.question.ui.poetry.util.BundleBuilder;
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

/**
 * 诗词赏析页面
 */
public class PoetryDesActivity extends BaseMvpActivity<PoetryDesPresenter> implements PoetryDesView {

    @BindView(R.id.nsl)
    NestedScrollView nsl;
    @BindView(R.id.clContent)
    ConstraintLayout clContent;
    @BindView(R.id.ivVoice1)
    ImageView ivVoice1;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rtAuthorDes)
    RadiusTextView rtAuthorDes;
    @BindView(R.id.rtPoetryList)
    RadiusTextView rtPoetryList;
    @BindView(R.id.tvAuthor1)
    TextView tvAuthor1;
    @BindView(R.id.llAuthor1)
    LinearLayout llAuthor1;
    @BindView(R.id.tvAuthordes)
    TextView tvAuthordes;
    @BindView(R.id.rtZu)
    RadiusTextView rtZu;
    @BindView(R.id.rtYi)
    RadiusTextView rtYi;
    @BindView(R.id.ivVoice2)
    ImageView ivVoice2;
    @BindView(R.id.ivHead)
    ImageFilterView ivHead;
    @BindView(R.id.rtCollection)
    RadiusTextView rtCollection;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivBackTop)
    ImageView ivBackTop;
    @BindView(R.id.tvSee1)
    TextView tvSee1;
    @BindView(R.id.rlPlayVoice1)
    RadiusLinearLayout rlPlayVoice1;
    @BindView(R.id.playOrStop2)
    ImageView playOrStop2;
    @BindView(R.id.tvPlayTime2)
    TextView tvPlayTime2;
    @BindView(R.id.seekBar2)
    SeekBar seekBar2;
    @BindView(R.id.tvAllTime2)
    TextView tvAllTime2;

    /**
     * Single player shared by every audio bar. initPlayer swaps in a fresh instance, and onDestroy
     * releases it and sets it to null.
     */
    private MediaPlayer mPlayer;
    @BindView(R.id.ivPlayToStop)
    ImageView ivPlayToStop;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.rlPlayVoive)
    RadiusLinearLayout rlPlayVoive;
    /**
     * Cancelled and set to null on pause, completion, source switch and destroy. startPlay and
     * onPlayAgain create it again, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer;

    private int contentMode = 0;//0是显示正常，1是译文，2是注释，3是显示译文和注释
    /**
     * Milliseconds from getDuration. It is used as the seek bar maximum, so progress equals the
     * playback position in ms.
     */
    private int duration;//音频总时长
    /**
     * With tPlayVoice, tPlayToStop and tSeekbar below, these point at the views of the audio bar
     * bound by onInitVoice. They are null until the first bar is bound.
     */
    private TextView tAllTime, tPlayTime;
    /**
     * Only playVoice reads this to choose start, resume or pause. onInitVoice resets it to 0 for
     * each new source.
     */
    private int playState = 0;//0：未开始，1：暂停，2：正在播放
    /**
     * While true, timer ticks post no UI updates, so a drag in progress is not overwritten.
     * onPlayStop also sets it.
     */
    private boolean isSeekBarChanging = false;
    /**
     * True between a start or resume and the next pause. onPlayStop only pauses a running player,
     * and onInitVoice only stops a running one.
     */
    private boolean isPlaying = false;
    private RadiusLinearLayout tPlayVoice;
    private ImageView tPlayToStop;
    private SeekBar tSeekbar;
    /**
     * Set by getContentSuccess. The collect and poem-voice handlers read its id and voice URL.
     */
    private PoetryBean content;
    private PoetBean author;
    /**
     * Starts from content.getIsLike() == 1 and is inverted after each successful collect request.
     */
    private boolean mLike;

    /**
     * Entries whose introKey is non-empty. setZhuAndYi looks them up by "yi", "zhu" or "yizhu".
     * getContentSuccess replaces this list with the server's list, which may be null.
     */
    private List<PoetryAppreciateBean> introKeyList = new ArrayList<>();

    //////////////////////////////////////////////////Activity回调////////////////////////////////////////////////////////////////
    /*******************
     * 设置不要titleBar
     *******************/
    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_poetry_des;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("poetry_des_id");
        // A missing or empty id closes the screen before any listener, list or player is set up.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        // The back-to-top button shows only when scrollY is past 4000 px. For example, 4001 shows
        // it and 4000 hides it.
        nsl.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 4000) {
                ivBackTop.setVisibility(View.VISIBLE);
            } else
                ivBackTop.setVisibility(View.GONE);
        });

        // The list and player are built before the request, so getContentSuccess can add rows to
        // mData and the voice buttons have a player to fill.
        initRecyclerView();
        initPlayer();
        //获取列表
        getMvpPresenter().getContentList(id);
    }

    /**
     * Any older player is released and its timer cancelled before new ones are made, so each
     * source starts on an idle player. The listeners are attached again because they belong to the
     * instance.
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
            public void onCompletion(MediaPlayer mp) {
                // After completion the state becomes 1, so the next tap goes to onPlayAgain, and
                // MediaPlayer.start then replays from the beginning. The bound bar is reset to 0
                // and 00:00.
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
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer also call the completion listener, which
                // resets the bound bar after the error toast.
                ToastUtils.s(PoetryDesActivity.this, "播放出错！");
                hide(-1, "加载失败");
                return false;
            }
        });
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setHasFixedSize(true);
        // Nested scrolling is off, so the outer NestedScrollView scrolls the list together with
        // the page.
        recycler.setNestedScrollingEnabled(false);
        mData = new ArrayList<>();
        // Each row has its own audio bar views and hands them to onInitVoice, so every row shares
        // the one activity player.
        listAdapter = new CommonAdapter<PoetryAppreciateBean>(this, R.layout.r_item_poets_des, mData) {
            @Override
            protected void convert(ViewHolder viewHolder, final PoetryAppreciateBean poetryAppreciateBean, int position) {
                TextView tvName = viewHolder.getView(R.id.tvName);
                ImageView ivVoice1 = viewHolder.getView(R.id.ivVoice1);
                RadiusLinearLayout rlPlayVoive = viewHolder.getView(R.id.rlPlayVoive);
                ImageView ivPlayToStop = viewHolder.getView(R.id.ivPlayToStop);
                TextView tvPlayTime = viewHolder.getView(R.id.tvPlayTime);
                SeekBar seekBar = viewHolder.getView(R.id.seekbar);
                TextView tvAllTime = viewHolder.getView(R.id.tvAllTime);
                TextView tvContent = viewHolder.getView(R.id.tvContent);
                TextView tvSee = viewHolder.getView(R.id.tvSee);

                tvName.setText(poetryAppreciateBean.getTitle());
                // A row's voice button is shown only when that row has a voice URL.
                if (!TextUtils.isEmpty(poetryAppreciateBean.getVoice())) {
                    ivVoice1.setVisibility(View.VISIBLE);
                } else {
                    ivVoice1.setVisibility(View.GONE);
                }
                ivVoice1.setOnClickListener(v -> {
                    onInitVoice(rlPlayVoive, ivPlayToStop, tvPlayTime, seekBar, tvAllTime, poetryAppreciateBean.getVoice());
                });
                // The row's play button calls the shared playVoice. That acts on whichever bar is
                // bound now, not necessarily this row's bar.
                ivPlayToStop.setOnClickListener(v -> {
                    playVoice();
                });
                // fromHtml returns null for empty text, which leaves the TextView blank.
                tvContent.setText(fromHtml(poetryAppreciateBean.getIntro()));
                tvSee.setText(fromHtml(poetryAppreciateBean.getIntroSource()));

            }
        };
        recycler.setAdapter(listAdapter);
    }

    @OnClick({R.id.ivBackTop, R.id.ivPlayToStop, R.id.rtAuthorDes, R.id.rtYi, R.id.rtPoetryList, R.id.rtZu, R.id.rtCollection,
            R.id.ivVoice1, R.id.ivVoice2, R.id.playOrStop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackTop:
                nsl.scrollTo(0, 0);
                break;
            case R.id.rtZu:
                // contentMode works as two flags: 1 means translation (译文) and 2 means notes
                // (注释). This button toggles notes: 0↔2 and 1↔3. The rtYi case below toggles
                // translation: 0↔1 and 2↔3.
                switch (contentMode) {
                    case 0:
                        contentMode = 2;
                        rtZu.setSelected(true);
                        break;
                    case 1:
                        contentMode = 3;
                        rtZu.setSelected(true);
                        break;
                    case 2:
                        contentMode = 0;
                        rtZu.setSelected(false);
                        break;
                    case 3:
                        contentMode = 1;
                        rtZu.setSelected(false);
                        break;
                }
                setContents();
                break;
            case R.id.rtYi:
                switch (contentMode) {
                    case 0:
                        contentMode = 1;
                        rtYi.setSelected(true);
                        break;
                    case 1:
                        contentMode = 0;
                        rtYi.setSelected(false);
                        break;
                    case 2:
                        contentMode = 3;
                        rtYi.setSelected(true);
                        break;
                    case 3:
                        contentMode = 2;
                        rtYi.setSelected(false);
                        break;
                }
                setContents();
                break;
            case R.id.rtCollection:
                // The request sends only the poem id. onCollectSuccess then flips the local mLike
                // flag instead of reading state back from the server.
                getMvpPresenter().onCollect(content.getId());
                break;
            case R.id.rtAuthorDes:
                // The author buttons do nothing until an author has loaded. The next step sends
                // users who are not logged in to WXLoginActivity instead.
                if (author == null)
                    return;
                if (isLogin()) {
                    EventBus.getDefault().post(new PoetryAppreciateBean());
                    startActivity(PoetDesActivity.class, new BundleBuilder().putParcelable("Poet_Bean", author).create());
                } else {
                    startActivity(WXLoginActivity.class);
                }

                break;
            case R.id.rtPoetryList:
                if (author == null)
                    return;
                if (isLogin()) {
                    EventBus.getDefault().post(author);
                    startActivity(new Intent(this, PoetWorksActivity.class).putExtra("Poet_Bean", author));
                } else {
                    startActivity(WXLoginActivity.class);
                }
                break;
            // Both play buttons call the shared playVoice, so each toggles whatever bar
            // onInitVoice bound last.
            case R.id.ivPlayToStop:
                playVoice();
                break;
            case R.id.ivVoice1:
                // The poem's own recording uses the first audio bar.
                onInitVoice(rlPlayVoive, ivPlayToStop, tvPlayTime, seekbar, tvAllTime, content.getVoice());
                break;
            case R.id.ivVoice2:
                // The author's recording uses the second audio bar. Its button (field ivVoice2) is
                // shown only when the author has a voice URL.
                onInitVoice(rlPlayVoice1, playOrStop2, tvPlayTime2, seekBar2, tvAllTime2, author.getVoice());
                break;
            case R.id.playOrStop2:
                playVoice();
                break;
        }
    }

    /**
     * Successive taps on a freshly bound bar go 0→2 (start), 2→1 (pause), 1→2 (resume), and so on.
     */
    private void playVoice() {
        switch (playState) {
            case 0:
                startPlay();
                break;
            case 1:
                onPlayAgain();
                break;
            case 2:
                onPlayStop();
                break;
        }
    }

    /**
     * Binds the given bar's views as the current target and loads the voice URL. The bar that was
     * bound before is hidden and reset to the pause icon and 00:00.
     */
    private void onInitVoice(RadiusLinearLayout rlPlayVoive, ImageView ivPlayToStop, TextView tvPlayTime, SeekBar seekbar, TextView tvAllTime, String voice) {
        // Identity check on the layout: tapping the voice button of the bar already bound does not
        // reload it.
        if (tPlayVoice == rlPlayVoive)
            return;
        if (tPlayVoice != null) {
            tPlayVoice.setVisibility(View.GONE);
            tPlayToStop.setImageResource(R.mipmap.icon_audio_pause);
            tPlayTime.setText("00:00");
            tSeekbar.setProgress(0);
            tAllTime.setText("00:00");
        }
        tPlayVoice = rlPlayVoive;
        tPlayToStop = ivPlayToStop;
        tPlayTime = tvPlayTime;
        tSeekbar = seekbar;
        tAllTime = tvAllTime;
        rlPlayVoive.setVisibility(View.VISIBLE);
        // The loading state is cleared by hide, called from onPrepared, from the catch block
        // below, or from the error listener.
        showLoading("加载语音...");
        // Switching rows happens on a worker thread: any running playback is stopped and its timer
        // cancelled, then the player is refilled with the new URL and prepared asynchronously.
        // Failures hide the loading state: here (playState stays 0) or in preparation (onError).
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
                    // The player is replaced only when playState shows it was started or paused. A
                    // player still in state 0 gets the new source directly.
                    if (playState != 0) {
                        initPlayer();
                    }
                    playState = 0;
                    mPlayer.setDataSource(voice);
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            duration = mp.getDuration();
                            runOnUiThread(() -> {
                                hide(-1, "加载失败");
                                // The maximum is in ms. For example, a 185000 ms clip sets max
                                // 185000 and tAllTime shows "03:05".
                                tSeekbar.setMax(duration);
                                tAllTime.setText(formatTime(mp.getDuration()));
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

        // Attached on the UI thread right away, while preparation runs on the worker. Dragging
        // only updates the time label; the seek happens on release.
        tSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (tPlayTime != null) {
                        tPlayTime.setText(formatTime(progress));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarChanging = false;
                // Progress is in ms because the maximum is the duration, so it maps straight to
                // seekTo.
                mPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * Turns milliseconds into "mm:ss", and -1 gives "00:00". For example, 65000 → 65 s → "01:05"
     * and 9000 → "00:09". Minutes are not capped at 59: 3725000 → "62:05".
     */
    private String formatTime(int time) {
        String mm = "", ss = "", allTime = "";
        if (time != -1) {
            time /= 1000;//单位：秒
            if (time >= 60) {//时间不少于一分钟
                int minute = time / 60;//获得分钟
                mm = minute < 10 ? "0" + minute : minute + "";
                int second = time % 60;
                ss = second < 10 ? "0" + second : second + "";
                allTime = mm + ":" + ss;
            } else {
                allTime = "00:" + (time < 10 ? "0" + time : time);
            }
        } else {
            allTime = "00:00";
        }
        return allTime;
    }

    /**
     * Starts the bound bar and schedules a repeating task with no delay and a 50 ms period. Each
     * tick posts the current position to the label and seek bar on the UI thread.
     */
    private void startPlay() {
        playState = 2;
        tPlayToStop.setImageResource(R.mipmap.icon_audio_play);
        mPlayer.start();
        isSeekBarChanging = false;
        // The timer may have been set to null by completion, pause or a source switch, so it is
        // created again here.
        if (timer == null) {
            timer = new Timer();
        }
        isPlaying = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSeekBarChanging) {
                    runOnUiThread(() -> {
                        // The null checks cover ticks already queued on the UI thread after
                        // onDestroy sets mPlayer to null.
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
     * Does the same as startPlay, but guards against a null player. It continues from the paused
     * position, or from the start after completion.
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
     * Sets state 1 and stops tick updates. The player is paused and the timer dropped only while
     * isPlaying. From onPause with nothing playing, only playState and the flag change.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses audio. A clip that finishes preparing while paused also waits
        // for a tap, because of the RESUMED check in onPrepared.
        onPlayStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is released, so no new tick reads a released
        // player.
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

    ////////////////////////////////////Presenter回调//////////////////////////////////////////////////////////////////
    @Override
    protected PoetryDesPresenter createPresenter() {
        return new PoetryDesPresenter(this);
    }

    @Override
    public void getContentSuccess(BaseModel<PoetryDesBean> data) {
        // The order matters: the list rows, author and keyed entries are stored before the
        // sections that read them are shown.
        content = data.getData().getContent();
        // setListData needs a non-null intro list.
        setListData(data.getData().getIntroList());

        author = data.getData().getAuthor();

        introKeyList = data.getData().getIntroKeyList();
        // The translation and notes buttons appear only when keyed entries exist. Nothing here
        // hides them again.
        if (introKeyList != null && introKeyList.size() > 0) {
            rtYi.setVisibility(View.VISIBLE);
            rtZu.setVisibility(View.VISIBLE);
        }

        // The poem block and the collect button need a poem with a non-empty id, because
        // collecting sends that id.
        if (content != null && !TextUtils.isEmpty(content.getId())) {
            clContent.setVisibility(View.VISIBLE);
            rtCollection.setVisibility(View.VISIBLE);
            initContent();
        } else {
            clContent.setVisibility(View.GONE);
        }
        if (author != null && !TextUtils.isEmpty(author.getId())) {
            rtAuthorDes.setVisibility(View.VISIBLE);
            rtPoetryList.setVisibility(View.VISIBLE);
            llAuthor1.setVisibility(View.VISIBLE);
            initAuthor();
        } else {
            llAuthor1.setVisibility(View.GONE);
        }
    }

    private void initAuthor() {
        // The head image path goes through StringSplitUtil.getUrl. img_moren_tx is shown when
        // loading fails.
        Glide.with(mContext).load(StringSplitUtil.getUrl(author.getHeandImg())).error(R.mipmap.img_moren_tx).placeholder(R.color.colorBackground).dontAnimate().into(ivHead);
        tvAuthor1.setText(author.getAuthorName());
        tvAuthordes.setText(fromHtml(author.getIntro()));
        // The author voice button is only ever made visible here, when a voice URL exists.
        if (!TextUtils.isEmpty(author.getVoice())) {
            ivVoice2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only entries with an empty introKey. Keyed entries are shown in the poem text through
     * introKeyList instead. Rows are appended to mData, not replaced.
     */
    private void setListData(List<PoetryAppreciateBean> data) {
        for (PoetryAppreciateBean bean : data) {
            if (TextUtils.isEmpty(bean.getIntroKey())) {
                mData.add(bean);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    private String setStringContent(String introSource) {
        introSource = introSource.replaceAll(" +", "");
        if (introSource.contains("<p>")) {
            introSource = introSource.replace("<p>", "");
        }
        if (introSource.contains("</p>")) {
            introSource = introSource.replace("</p>", "\n");
        }
        if (introSource.contains("<br>")) {
            introSource = introSource.replace("<br>", "\n");
        }
        if (introSource.contains("</span>")) {
            introSource = introSource.replace("</span>", "");
        }
        return introSource;
    }

    /**
     * Uses FROM_HTML_MODE_COMPACT on API 24 and above and the legacy overload below that. It
     * returns null for null or empty input.
     */
    private Spanned fromHtml(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
            } else {
                return Html.fromHtml(content);
            }
        }
        return null;
    }

    private void initContent() {
        if (content != null) {
            if (!TextUtils.isEmpty(content.getVoice())) {
                ivVoice1.setVisibility(View.VISIBLE);
            }

            titleBar.setTitleMainText(content.getTitle());

            tvName.setText(content.getTitle());
            tvName.setVisibility(View.VISIBLE);

            // An isLike of 1 shows the poem as already collected and seeds mLike to match.
            if (content.getIsLike() == 1) {
                rtCollection.setSelected(true);
                mLike = true;
            } else {
                rtCollection.setSelected(false);
                mLike = false;
            }
            // When getChaodai is non-empty, its text is added after the author name in 〔〕.
            if (TextUtils.isEmpty(content.getChaodai())) {
                tvAuthor.setText(content.getAuthorName());
            } else {
                tvAuthor.setText(content.getAuthorName() + " 〔" + content.getChaodai() + "〕");
            }
            tvAuthor.setVisibility(View.VISIBLE);
            // Empty poem text leaves tvContent as it is. contentMode is 0 at this point, so the
            // original text is shown.
            if (!TextUtils.isEmpty(content.getContent())) {
                setContents();
            }
        }
    }

    /**
     * Mode 0 shows the original HTML and clears the source line. Modes 1, 2 and 3 look up the
     * keyed entry "yi", "zhu" or "yizhu".
     */
    private void setContents() {
        switch (contentMode) {
            case 0:
                tvContent.setText(fromHtml(content.getContent()));
                tvContent.setVisibility(View.VISIBLE);
                tvSee1.setText("");
                break;
            case 1:
                setZhuAndYi("yi");
                break;
            case 2:
                setZhuAndYi("zhu");
                break;
            case 3:
                setZhuAndYi("yizhu");
                break;
        }
    }

    /**
     * Scans every keyed entry, so the last one matching the key wins, and its source goes to
     * tvSee1. With no match, the previous text stays.
     */
    private void setZhuAndYi(String introKey) {
        for (PoetryAppreciateBean bean : introKeyList) {
            if (introKey.equals(bean.getIntroKey())) {
                tvContent.setText(fromHtml(bean.getIntro()));
                tvSee1.setText(fromHtml(bean.getIntroSource()));
                tvContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getContentFailure(String msg) {
        // Shows a fixed message, and the msg from the presenter is not used.
        ToastUtils.s(this, "获取古诗词内容失败");

    }

    @Override
    public void onCollectSuccess(BaseModel<Object> data) {
        ToastUtils.s(this, data.getMessage());
        // The collect button state comes from inverting the local flag on each success.
        mLike = !mLike;
        if (mLike) {
            rtCollection.setSelected(true);
        } else {
            rtCollection.setSelected(false);
        }
    }

    @Override
    public void onCollectFailure(String msg) {
        ToastUtils.s(this, msg);
    }

    /**
     * Created in initRecyclerView. It binds mData, which setListData fills with entries that have
     * no introKey.
     */
    private CommonAdapter<PoetryAppreciateBean> listAdapter;
    private List<PoetryAppreciateBean> mData;

    /////////////////////////////////Eventbus////////////////////////////
    @Subscribe
    public void onFinishEvent(PoetryBean event) {
        // Any PoetryBean event delivered here closes the screen.
        finish();
    }
}
