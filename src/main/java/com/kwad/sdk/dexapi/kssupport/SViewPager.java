/*
 * Wraps ViewPager so callers install and read adapters through the SPagerAdapter type. Nearly
 * every override just calls the superclass, so paging, touch, drawing, layout and state saving
 * behave exactly as in ViewPager. The adapter path differs: setSAdapter installs an adapter
 * directly, while setAdapter also installs one but then reports the call through SupportLogger.
 * getSAdapter reads the adapter back only when it is an SPagerAdapter. Errors in both
 * SPagerAdapter methods go to SupportLogger.handleException, which rethrows them in develop builds
 * and discards them otherwise.
 */
package com.kwad.sdk.dexapi.kssupport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

@Keep
public class SViewPager extends ViewPager {

  /**
   * Constructor for creating the pager in code.
   */
  public SViewPager(@NonNull Context context) {
    super(context);
  }

  public SViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    // This two-argument form is the one layout inflation calls, so the class can be declared in
    // XML.
    super(context, attrs);
  }

  @Override
  public void addFocusables(ArrayList<View> views, int i, int i1) {
    super.addFocusables(views, i, i1);
  }

  @Override
  public void addOnAdapterChangeListener(@NonNull OnAdapterChangeListener listener) {
    super.addOnAdapterChangeListener(listener);
  }

  @Override
  public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
    super.addOnPageChangeListener(listener);
  }

  @Override
  public void addTouchables(ArrayList<View> views) {
    super.addTouchables(views);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
  }

  @Override
  public boolean arrowScroll(int direction) {
    return super.arrowScroll(direction);
  }

  @Override
  public boolean beginFakeDrag() {
    return super.beginFakeDrag();
  }

  @Override
  protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
    return super.canScroll(view, checkV, dx, x, y);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return super.canScrollHorizontally(direction);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return super.checkLayoutParams(p);
  }

  @Override
  public void clearOnPageChangeListeners() {
    super.clearOnPageChangeListeners();
  }

  @Override
  public void computeScroll() {
    super.computeScroll();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    return super.dispatchKeyEvent(event);
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return super.dispatchPopulateAccessibilityEvent(event);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
  }

  @Override
  public void endFakeDrag() {
    super.endFakeDrag();
  }

  @Override
  public boolean executeKeyEvent(@NonNull KeyEvent event) {
    return super.executeKeyEvent(event);
  }

  @Override
  public void fakeDragBy(float xOffset) {
    super.fakeDragBy(xOffset);
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return super.generateDefaultLayoutParams();
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return super.generateLayoutParams(attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return super.generateLayoutParams(p);
  }

  @Override
  @Nullable
  public PagerAdapter getAdapter() {
    return super.getAdapter();
  }

  @Override
  protected int getChildDrawingOrder(int childCount, int i) {
    return super.getChildDrawingOrder(childCount, i);
  }

  @Override
  public int getCurrentItem() {
    return super.getCurrentItem();
  }

  @Override
  public int getOffscreenPageLimit() {
    return super.getOffscreenPageLimit();
  }

  @Override
  public int getPageMargin() {
    return super.getPageMargin();
  }

  @Nullable
  public SPagerAdapter getSAdapter() {
    try {
      // Reads through super so the lookup does not pass through any override of getAdapter.
      final PagerAdapter pagerAdapter = super.getAdapter();
      // A plain PagerAdapter, or no adapter at all, makes the method return null rather than fail
      // a cast.
      if (pagerAdapter instanceof SPagerAdapter) {
        return (SPagerAdapter) pagerAdapter;
      }
    } catch (Throwable t) {
      // In develop builds handleException throws, so this method throws instead of returning null;
      // in other builds the error is dropped and null is returned.
      SupportLogger.handleException(t);
    }
    return null;
  }

  @Override
  public boolean isFakeDragging() {
    return super.isFakeDragging();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onPageScrolled(int position, float offset, int offsetPixels) {
    super.onPageScrolled(position, offset, offsetPixels);
  }

  @Override
  protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
    return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return super.onTouchEvent(ev);
  }

  @Override
  public void removeOnAdapterChangeListener(@NonNull OnAdapterChangeListener listener) {
    super.removeOnAdapterChangeListener(listener);
  }

  @Override
  public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
    super.removeOnPageChangeListener(listener);
  }

  @Override
  public void removeView(View view) {
    super.removeView(view);
  }

  @Override
  public void setAdapter(@Nullable PagerAdapter adapter) {
    // The adapter is installed before the check, so it is in place even when the report that
    // follows throws.
    super.setAdapter(adapter);
    if (BuildConfig.isDevelopEnable) {
      // handleException wraps this in a RuntimeException and throws it when develop builds are
      // enabled; otherwise nothing happens and the adapter stays set.
      SupportLogger.handleException(new IllegalAccessException("setAdapter is not allowed, use setSAdapter instead"));
    }
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }

  @Override
  public void setOffscreenPageLimit(int limit) {
    super.setOffscreenPageLimit(limit);
  }

  @Override
  public void setOnPageChangeListener(OnPageChangeListener listener) {
    super.setOnPageChangeListener(listener);
  }

  @Override
  public void setPageMargin(int marginPixels) {
    super.setPageMargin(marginPixels);
  }

  @Override
  public void setPageMarginDrawable(@Nullable Drawable d) {
    super.setPageMarginDrawable(d);
  }

  @Override
  public void setPageMarginDrawable(int resId) {
    super.setPageMarginDrawable(resId);
  }

  @Override
  public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer transformer) {
    super.setPageTransformer(reverseDrawingOrder, transformer);
  }

  @Override
  public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer transformer, int pageLayerType) {
    super.setPageTransformer(reverseDrawingOrder, transformer, pageLayerType);
  }

  /**
   * Accepts null, which super.setAdapter treats as removing the adapter.
   */
  public void setSAdapter(SPagerAdapter adapter) {
    try {
      // Calls super directly, so the report in this class's setAdapter override is skipped.
      super.setAdapter(adapter);
    } catch (Throwable t) {
      // A failure while swapping adapters is rethrown in develop builds and swallowed otherwise.
      SupportLogger.handleException(t);
    }
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return super.verifyDrawable(who);
  }
}
