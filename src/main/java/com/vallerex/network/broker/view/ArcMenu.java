/*
 * A RelativeLayout that acts as a fan menu: the first child is a button pinned to the bottom
 * centre, and every other child is laid out on a half circle of the given radius above it.
 * Clicking the button runs startPop, which spins the button, animates the items out from or back
 * into its centre depending on mStatus, then flips mStatus. Clicking an item plays a grow-and-fade
 * on it, hides all items, marks the menu closed and reports the item's index.
 */
package com.vallerex.network.broker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.vallerex.network.broker.R;

public class ArcMenu extends RelativeLayout implements View.OnClickListener {
	
	private static String TAG = "tag";
	private int position = 1;
	/**
	 * Default radius is 130 dp converted with the screen density; a radius attribute in XML
	 * replaces it.
	 */
	private int radius = dip2px(getContext(), 130);//半径
	/**
	 * True while the items are shown; startItemMenuAnimation reads it before changeStatus flips
	 * it.
	 */
	private boolean mStatus = false;//菜单的状态
	/**
	 * Built with false, so the scale and alpha keep their own interpolators; together they grow
	 * the item to three times its size about its centre while fading it out over 400 ms.
	 */
	private AnimationSet mItemAnimationSet;//item被点击动画
	private int childCount;//子控件的个数
	private View mMenu;// 中心按钮
	
	private int mWidth;
	private int mHeight;
	private int centerChildHeight;//中间控件的坐标
	private int centerChildWidth;
	
	
	private OnItemClicklistener mOnItemClickListener;//item点击接口
	private OnChangeListener mChangeListener;
	
	public ArcMenu(Context context) {
		this(context, null);
	}
	
	public ArcMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ArcMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		//获得属性
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcMenu, defStyleAttr, 0);
		//数量
		int n = array.getIndexCount();
		
		for (int i = 0; i < n; i++) {
			int attr = array.getIndex(i);
			switch (attr) {
				case R.styleable.ArcMenu_position:
					position = array.getInteger(attr, 1);
					break;
				case R.styleable.ArcMenu_radius:  //获得半径
					radius = (int) array.getDimension(attr, dip2px(context, 100));
					break;
			}
		}
		//回收
		array.recycle();
		//实例化动画
		mItemAnimationSet = new AnimationSet(false);
		
		ScaleAnimation animation = new ScaleAnimation(
				1.0f, 3.0f, 1.0f, 3.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		
		animation.setDuration(400);
		
		AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
		
		animation1.setDuration(400);
		
		mItemAnimationSet.addAnimation(animation1);
		mItemAnimationSet.addAnimation(animation);
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 测量所有的childView
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// Children are measured first so their measured sizes are ready for onLayout.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mHeight = getMeasuredHeight();
		mWidth = getMeasuredWidth();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			childCount = getChildCount();
			// With two or fewer children nothing is laid out, since the angle step below divides
			// by childCount - 2, which is zero with two children.
			if (childCount <= 2) {
				return;
			}
			//一次遍历所有的子控件
			for (int i = 0; i < childCount; i++) {
				//获取 子控件
				View view = getChildAt(i);
				//获取view的宽高
				int cHeight = view.getMeasuredHeight();
				int cWidth = view.getMeasuredWidth();
				//第一个控件是打开列表的按钮
				if (i == 0) {
					// 第一个元素放到最下面的的正中央
					centerChildHeight = mHeight - view.getMeasuredHeight() / 2;
					centerChildWidth = mWidth / 2;
					view.layout((mWidth - cWidth) / 2, mHeight - cHeight, (mWidth + cWidth) / 2, mHeight);
					//添加点击事件
					view.setOnClickListener(this);
				} else {
					//其他的控件隐藏
					view.setVisibility(GONE);
					// Items are spread evenly from 0 to π: with five children, items 1 to 4 sit at
					// 0°, 60°, 120° and 180°, so item 1 is directly right of the button and item 4
					// directly left, and subtracting the sine places them above it.
					double angle = Math.PI / ((double) (childCount - 2)) * (i - 1);
					int cl = (int) (centerChildWidth + radius * Math.cos(angle) - cWidth / 2);
					int ct = (int) (centerChildHeight - radius * Math.sin(angle) - cHeight / 2);
					int cr = (int) ((centerChildWidth) + radius * Math.cos(angle) + cWidth / 2);
					int cb = (int) (centerChildHeight - radius * Math.sin(angle) + cHeight / 2);
					view.layout(cl, ct, cr, cb);
				}
			}
			//原始状态 中心旋转  小的都是收缩的
			startCenterMenuAnimation();
			mStatus = false;
			startItemMenuAnimation();
			changeStatus();
		}
	}
	
	@Override
	public void onClick(View v) {
		startPop();
	}
	
	public void startPop() {
		startCenterMenuAnimation();
		startItemMenuAnimation();
		changeStatus();
	}
	
	/**
	 * 弹出item的动画
	 */
	private void startItemMenuAnimation() {
		int n = getChildCount();
		for (int i = 1; i < n; i++) {
			// Same angle as in onLayout, so each translation starts or ends at the button's
			// centre, offset back from the item's laid-out spot.
			double angle = Math.PI / ((double) (n - 2)) * (i - 1);
			final View v = getChildAt(i);
			// 收回
			if (mStatus) {
				//x轴和y轴的移动
				TranslateAnimation animation = new TranslateAnimation(0,
						-(float) (radius * Math.cos(angle)), 0,
						(float) (radius * Math.sin(angle)));
				v.setVisibility(GONE);
				animation.setDuration(300);
				v.startAnimation(animation);
				
				// One delayed call is posted per item; by the time it runs, startPop has already
				// flipped mStatus, so after a collapse the listener receives false once for each
				// item.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mChangeListener!=null){
							mChangeListener.onChange(mStatus);
						}
					}
				},400);
			} else
			// 弹出
			{
				TranslateAnimation animation = new TranslateAnimation(
						-(float) (radius * Math.cos(angle)), 0, (float) (radius * Math.sin(angle)), 0);
				// Tension 3 makes each item overshoot its spot before settling.
				animation.setInterpolator(new OvershootInterpolator(3));//加速器
				v.setVisibility(VISIBLE);
				animation.setDuration(500);
				v.startAnimation(animation);
				// Item indexes are 1-based because child 0 is the button; each item's click
				// listener is replaced every time the menu opens.
				final int position = i;
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startItemClickAnimation(position);
						changeStatus(false);
						if (mOnItemClickListener != null) {
							mOnItemClickListener.onClick(v, position);
						}
					}
				});
			}
		}
	}
	
	/***
	 * 中心动画
	 */
	private void startCenterMenuAnimation() {
		mMenu = getChildAt(0);
		//中心的动画
		RotateAnimation animation1 = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation1.setFillAfter(true);
		animation1.setDuration(500);
		mMenu.startAnimation(animation1);
	}
	
	/**
	 * 改变状态
	 */
	private void changeStatus() {
		mStatus = mStatus ? false : true;
	}
	
	/**
	 * 改变状态
	 */
	private void changeStatus(boolean status) {
		mStatus = status;
	}
	
	/**
	 * Uses childCount cached in onLayout; every item is hidden, and only the clicked one plays the
	 * grow-and-fade set.
	 */
	private void startItemClickAnimation(int position) {
		for (int i = 1; i < childCount; i++) {
			View v = getChildAt(i);
			if (i == position) {
				v.startAnimation(mItemAnimationSet);
			}
			v.setVisibility(GONE);
		}
	}
	
	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 130 dp at density 2.75 gives
	 * 357.5, plus 0.5 is 358.
	 */
	public static int dip2px(Context context, float dpVale) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpVale * scale + 0.5f);
	}
	
	/**
	 * Inverse of dip2px with the same rounding.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	
	public OnItemClicklistener getOnItemClickListener() {
		return mOnItemClickListener;
	}
	
	public void setOnItemClickListener(OnItemClicklistener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}
	public OnChangeListener getOnChangeListener() {
		return mChangeListener;
	}
	
	public void addChangeClick(OnChangeListener listener) {
		this.mChangeListener = listener;
	}
	
	public interface OnItemClicklistener {
		void onClick(View view, int pos);
	}

	public interface OnChangeListener{
		void onChange(boolean isOpen);
	}
}
