/*
 * Feeds a ViewPager with one image page per drawable id in the array it is given, so the page
 * count equals the array length. Each page is inflated when needed, added to the container and
 * returned as its own key; isViewFromObject matches that key by identity and destroyItem removes
 * the same view. Tapping an image opens the VIP screen for a logged-in user and the login screen
 * otherwise.
 */
package com.raltaro.question.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.login.LoginActivity;
import com.raltaro.question.vip.VIPActivity;

public class BannerAdapter extends PagerAdapter {
    /**
     * Drawable ids read by page position; the array is held by reference, so it must not shrink
     * while the pager is showing pages.
     */
    int[] resIds;

    public BannerAdapter(int[] resIds) {
        this.resIds = resIds;
    }

    /**
     * - 获取要滑动的控件的数量，在这里我们以滑动的广告栏为例，
     *   那么这里就应该是展示的 The number of views will roll.
     */
    @Override
    public int getCount() {
        return resIds.length;
    }

    /**
     * - 来判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可。
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * - 在该方法中，我们需要将一个View添加到ViewContainer中，
     * - 然后再返回一个和该View建立映射关系的Key对象，
     * - 该对象可以是这个View本身，也可以是其他的。
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(),R.layout.item_viewpager,null);
        ImageView ivItem = view.findViewById(R.id.item_image);
        // Login is checked at tap time, not when the page is built, so a page made before login
        // leads to the VIP screen afterwards. Both branches cast the context to Activity, so the
        // pager must be inflated from an Activity context.
        ivItem.setOnClickListener(v-> {
            if(MyApplication.getInstance().isLogin()){
                VIPActivity.startActiviy((Activity) view.getContext());
            } else {
                LoginActivity.startActiviy((Activity) view.getContext());
            }
        });
        ivItem.setImageResource(resIds[position]);
        container.addView(view);
        return view;
    }

    /**
     * 顾名思义就是移除一个View,
     * 与instantiateItem相对应,在instantiateItem中我们把View添加进ViewContainer中，
     * 而destroyItem就是把View从ViewContainer中移除。
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
