/*
 * Emulates view transform properties by holding alpha, pivot, rotation, scale and translation for
 * each view and applying them through a zero-length Animation's Transformation at draw time. wrap
 * finds or creates the single proxy for a view in a weak map and installs it with setAnimation.
 * Each geometric setter wraps its field change in prepareForUpdate and invalidateAfterUpdate,
 * which both measure bounds through computeRect on shared scratch objects, so the parent redraws
 * both the old and the new area. transformMatrix builds the one matrix used both for those bounds
 * and for drawing. The view is held weakly; once it is collected, the view-reading getters return
 * 0 and invalidation is skipped.
 */
package com.nineoldandroids.b.a;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class AnimatorProxy extends Animation
{
   // True below API 11, where views have no transform properties of their own.
   public static final boolean NEEDS_PROXY = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;
   // One proxy per view.
   private static final WeakHashMap PROXIES = new WeakHashMap();
   /**
    * Opacity written to the Transformation on every frame; it starts at 1 from the instance
    * initializer.
    */
   private float mAlpha;
   /**
    * Used only inside transformMatrix, where save and restore around each use keep rotations from
    * building up between calls.
    */
   private final Camera mCamera;
   // bounds after and before a change
   private final RectF mAfter;
   /**
    * Scratch matrix for computeRect, reset before each use so bounds are measured from the
    * identity.
    */
   private final Matrix mTempMatrix;
   private final RectF mBefore;
   private float mScaleX;
   private float mScaleY;
   /**
    * Held weakly because a strong reference would keep each PROXIES key reachable through its own
    * value, so entries could never be dropped.
    */
   private final WeakReference mView;
   /**
    * Read only once mHasPivot is true; until then transformMatrix uses half the width and height.
    */
   private float mPivotX;
   private float mPivotY;   
   private float mTranslationX;
   private float mTranslationY;
   private float mRotationX;
   private float mRotationY;
   /**
    * Degrees about the axis facing the viewer, stored as given.
    */
   private float mRotationZ;
   /**
    * Set by either pivot setter and never cleared, so the view-center default cannot be restored
    * once any pivot has been set.
    */
   private boolean mHasPivot;

   {
      // Alpha and scale start at 1 and everything else at 0, the identity transformation, so a
      // fresh proxy draws the view unchanged.
      this.mCamera = new Camera();
      this.mAlpha = 1.0F;
      this.mScaleX = 1.0F;
      this.mScaleY = 1.0F;
      this.mBefore = new RectF();
      this.mAfter = new RectF();
      this.mTempMatrix = new Matrix();
   }

   private AnimatorProxy(View view)
   {
      // Zero duration with fill-after keeps the transformation in place after the animation ends.
      // setAnimation makes the view call applyTransformation when it draws.
      setDuration(0L);
      setFillAfter(true);
      view.setAnimation(this);
      this.mView = new WeakReference(view);
   }

   /**
    * Returns the proxy registered for view, creating and registering a new one when there is none
    * or when the view's current animation is something else. Every call costs a map lookup, so a
    * caller that sets several properties can keep the returned proxy.
    */
   public static AnimatorProxy wrap(View view)
   {
      AnimatorProxy proxy = (AnimatorProxy)PROXIES.get(view);
      // Another animation set on the view displaces the proxy. The new proxy starts from defaults
      // (alpha 1, scale 1, no rotation or translation), so earlier values are dropped.
      if ((proxy == null) || (proxy != view.getAnimation()))
      {
         proxy = new AnimatorProxy(view);
         // The entry is replaced, so a displaced proxy is no longer reachable through the map.
         PROXIES.put(view, proxy);
      }
      return proxy;
   }

   public float getAlpha()
   {
      return this.mAlpha;
   }

   public void setAlpha(float value)
   {
      // Alpha leaves the bounds unchanged, so only the view itself is invalidated.
      if (this.mAlpha != value)
      {
         this.mAlpha = value;
         // With the view collected, the new value is still stored but nothing is redrawn.
         View view = (View)this.mView.get();
         if (view != null)
            view.invalidate();
      }
   }

   public float getPivotX()
   {
      return this.mPivotX;
   }

   public void setPivotX(float value)
   {
      // The first explicit pivot always applies, since until then the pivot is the view center. On
      // a 100x50 view, setting only x to 10 moves the pivot from (50, 25) to (10, 0), because y
      // falls back to the field's 0.
      if ((!this.mHasPivot) || (this.mPivotX != value))
      {
         // prepareForUpdate must run before the field changes and invalidateAfterUpdate after it,
         // so both the old and the new bounds get redrawn.
         prepareForUpdate();
         this.mHasPivot = true;
         this.mPivotX = value;
         invalidateAfterUpdate();
      }
   }

   public float getPivotY()
   {
      return this.mPivotY;
   }

   public void setPivotY(float value)
   {
      // Same rule as setPivotX: the first pivot call applies even when value equals the stored 0.
      if ((!this.mHasPivot) || (this.mPivotY != value))
      {
         prepareForUpdate();
         this.mHasPivot = true;
         this.mPivotY = value;
         invalidateAfterUpdate();
      }
   }

   public float getRotation()
   {
      return this.mRotationZ;
   }

   /**
    * Equal values return early here and in the other setters, so repeating a value triggers no
    * redraw.
    */
   public void setRotation(float value)
   {
      if (this.mRotationZ != value)
      {
         prepareForUpdate();
         this.mRotationZ = value;
         invalidateAfterUpdate();
      }
   }

   public float getRotationX()
   {
      return this.mRotationX;
   }

   public void setRotationX(float value)
   {
      if (this.mRotationX != value)
      {
         prepareForUpdate();
         this.mRotationX = value;
         invalidateAfterUpdate();
      }
   }

   public float getRotationY()
   {
      return this.mRotationY;
   }

   public void setRotationY(float value)
   {
      if (this.mRotationY != value)
      {
         prepareForUpdate();
         this.mRotationY = value;
         invalidateAfterUpdate();
      }
   }

   public float getScaleX()
   {
      return this.mScaleX;
   }

   public void setScaleX(float value)
   {
      if (this.mScaleX != value)
      {
         prepareForUpdate();
         this.mScaleX = value;
         invalidateAfterUpdate();
      }
   }

   public float getScaleY()
   {
      return this.mScaleY;
   }

   public void setScaleY(float value)
   {
      if (this.mScaleY != value)
      {
         prepareForUpdate();
         this.mScaleY = value;
         invalidateAfterUpdate();
      }
   }

   /**
    * Read straight from the view; the proxy keeps no scroll state of its own.
    */
   public int getScrollX()
   {
      View view = (View)this.mView.get();
      int scrollX;
      if (view == null)
         scrollX = 0;
      else
         scrollX = view.getScrollX();
      return scrollX;
   }

   public int getScrollY()
   {
      View view = (View)this.mView.get();
      int scrollY;
      if (view == null)
         scrollY = 0;
      else
         scrollY = view.getScrollY();
      return scrollY;
   }

   public float getTranslationX()
   {
      return this.mTranslationX;
   }

   public void setTranslationX(float value)
   {
      if (this.mTranslationX != value)
      {
         prepareForUpdate();
         this.mTranslationX = value;
         invalidateAfterUpdate();
      }
   }

   public float getTranslationY()
   {
      return this.mTranslationY;
   }

   public void setTranslationY(float value)
   {
      if (this.mTranslationY != value)
      {
         prepareForUpdate();
         this.mTranslationY = value;
         invalidateAfterUpdate();
      }
   }

   /**
    * Layout left plus the stored translation; scale and rotation are not included. Left 20 with
    * translation 30 gives 50.
    */
   public float getX()
   {
      View view = (View)this.mView.get();
      float x;
      if (view == null)
         x = 0.0F;
      else
         x = view.getLeft() + this.mTranslationX;
      return x;
   }

   /**
    * Stores the translation needed to reach the given x: left 20 and x 50 give translation 30.
    * Nothing happens once the view is gone.
    */
   public void setX(float value)
   {
      View view = (View)this.mView.get();
      if (view != null)
         setTranslationX(value - view.getLeft());
   }

   public float getY()
   {
      View view = (View)this.mView.get();
      float y;
      if (view == null)
         y = 0.0F;
      else
         y = view.getTop() + this.mTranslationY;
      return y;
   }

   /**
    * Top 40 and y 100 store a translation of 60.
    */
   public void setY(float value)
   {
      View view = (View)this.mView.get();
      if (view != null)
         setTranslationY(value - view.getTop());
   }

   // Remembers the bounds before a change.
   private void prepareForUpdate()
   {
      // With the view gone, mBefore keeps its earlier bounds, but invalidateAfterUpdate returns
      // early in that case too.
      View view = (View)this.mView.get();
      if (view != null)
         computeRect(this.mBefore, view);
   }

   // Invalidates the union of the old and new bounds in the parent.
   private void invalidateAfterUpdate()
   {
      View view = (View)this.mView.get();
      // Without a parent there is nothing to invalidate, and mAfter is left as it was.
      if ((view != null) && (view.getParent() != null))
      {
         RectF bounds = this.mAfter;
         computeRect(bounds, view);
         // The union covers the area the view leaves as well as the one it enters. Floor and ceil
         // round outward, so partly covered pixels are redrawn too.
         bounds.union(this.mBefore);
         ((View)view.getParent()).invalidate((int)Math.floor(bounds.left), (int)Math.floor(bounds.top), (int)Math.ceil(bounds.right), (int)Math.ceil(bounds.bottom));
      }
   }

   /**
    * Fills bounds with the view's transformed area in parent coordinates by mapping the local rect
    * through the draw matrix. For a 100x50 view at left 10, top 20 with scale 2 about the center,
    * the local rect becomes -50,-25,150,75 and then -40,-5,160,95.
    */
   private void computeRect(RectF bounds, View view)
   {
      bounds.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
      Matrix matrix = this.mTempMatrix;
      matrix.reset();
      transformMatrix(matrix, view);
      matrix.mapRect(bounds);
      // The rect is mapped in view-local space, and the offset moves it into the parent's
      // coordinates.
      bounds.offset(view.getLeft(), view.getTop());
      // The swaps keep left at most right and top at most bottom, which union and the outward
      // rounding in invalidateAfterUpdate rely on.
      float swap;
      if (bounds.right < bounds.left)
      {
         swap = bounds.right;
         bounds.right = bounds.left;
         bounds.left = swap;
      }
      if (bounds.bottom < bounds.top)
      {
         float top = bounds.top;
         bounds.top = bounds.bottom;
         bounds.bottom = top;
      }
   }

   /**
    * When any rotation is set, getMatrix overwrites whatever matrix held; otherwise the steps are
    * composed onto it, which is why computeRect resets its scratch matrix first. The order is
    * rotation about the pivot, then scale about the pivot, then translation.
    */
   private void transformMatrix(Matrix matrix, View view)
   {
      Camera camera = this.mCamera;
      float width = view.getWidth();
      float height = view.getHeight();
      boolean hasPivot = this.mHasPivot;
      float pivotX;
      if (hasPivot)
         pivotX = this.mPivotX;
      else
         pivotX = width / 2.0F;      
      float pivotY;
      if (hasPivot)
         pivotY = this.mPivotY;
      else
         pivotY = height / 2.0F;      
      float rotationX = this.mRotationX;
      float rotationY = this.mRotationY;
      float rotation = this.mRotationZ;
      // The Camera rotates about the origin, and the pre and post translations move that origin to
      // the pivot.
      if ((rotationX != 0.0F) || (rotationY != 0.0F) || (rotation != 0.0F))
      {
         camera.save();
         camera.rotateX(rotationX);
         camera.rotateY(rotationY);
         camera.rotateZ(-rotation);
         camera.getMatrix(matrix);
         camera.restore();
         matrix.preTranslate(-pivotX, -pivotY);
         matrix.postTranslate(pivotX, pivotY);
      }
      float scaleX = this.mScaleX;
      float scaleY = this.mScaleY;
      if ((scaleX != 1.0F) || (scaleY != 1.0F))
      {
         matrix.postScale(scaleX, scaleY);
         // This keeps the pivot fixed under scaling. With width 100, pivot x 50 and scale 2, the
         // offset is -50, so x 50 maps to 100 - 50 = 50.
         float offsetX = -pivotX / width * (width * scaleX - width);
         // Height 50, pivot y 0 and scale 2 give an offset of 0, so the top edge stays put and the
         // view grows downward.
         float offsetY = -pivotY / height * (height * scaleY - height);
         matrix.postTranslate(offsetX, offsetY);
      }
      // Translation is added last, so it is neither scaled nor rotated.
      matrix.postTranslate(this.mTranslationX, this.mTranslationY);
   }

   /**
    * Called while the view draws with this animation; it writes into the Transformation it is
    * given and neither reads nor advances any timing.
    */
   protected void applyTransformation(float interpolatedTime, Transformation transformation)
   {
      View view = (View)this.mView.get();
      if (view != null)
      {
         // interpolatedTime is ignored, and the current state is applied on every frame. With the
         // view collected, the transformation is left as it was passed in.
         transformation.setAlpha(this.mAlpha);
         transformMatrix(transformation.getMatrix(), view);
      }
   }
}
