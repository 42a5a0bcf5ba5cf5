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

public final class a_2 extends Animation
{
   // True below API 11, where views have no transform properties of their own.
   public static final boolean a = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;
   // One proxy per view.
   private static final WeakHashMap b = new WeakHashMap();
   // alpha
   private float f;
   private final Camera d;
   // bounds after and before a change
   private final RectF q;
   private final Matrix r;
   private final RectF p;
   // scale x / y
   private float l;
   private float m;
   private final WeakReference c;
   // pivot x / y
   private float g;
   private float h;   
   // translation x / y
   private float n;
   private float o;
   // rotation x / y / z
   private float i;
   private float j;
   private float k;
   // whether a pivot was set explicitly
   private boolean e;

   {
      this.d = new Camera();
      this.f = 1.0F;
      this.l = 1.0F;
      this.m = 1.0F;
      this.p = new RectF();
      this.q = new RectF();
      this.r = new Matrix();
   }

   private a_2(View view)
   {
      // Zero duration with fill-after keeps the transformation in place after the animation ends.
      // setAnimation makes the view call applyTransformation when it draws.
      setDuration(0L);
      setFillAfter(true);
      view.setAnimation(this);
      this.c = new WeakReference(view);
   }

   public static a_2 a(View view)
   {
      a_2 proxy = (a_2)b.get(view);
      // Another animation set on the view displaces the proxy. The new proxy starts from defaults
      // (alpha 1, scale 1, no rotation or translation), so earlier values are dropped.
      if ((proxy == null) || (proxy != view.getAnimation()))
      {
         proxy = new a_2(view);
         b.put(view, proxy);
      }
      return proxy;
   }

   public float a()
   {
      return this.f;
   }

   public void a(float value)
   {
      // Alpha leaves the bounds unchanged, so only the view itself is invalidated.
      if (this.f != value)
      {
         this.f = value;
         View view = (View)this.c.get();
         if (view != null)
            view.invalidate();
      }
   }

   public float b()
   {
      return this.g;
   }

   public void b(float value)
   {
      // The first explicit pivot always applies, since until then the pivot is the view center. On
      // a 100x50 view, setting only x to 10 moves the pivot from (50, 25) to (10, 0), because y
      // falls back to the field's 0.
      if ((!this.e) || (this.g != value))
      {
         // o() must run before the field changes and p() after it, so both the old and the new
         // bounds get redrawn.
         o();
         this.e = true;
         this.g = value;
         p();
      }
   }

   public float c()
   {
      return this.h;
   }

   public void c(float value)
   {
      if ((!this.e) || (this.h != value))
      {
         o();
         this.e = true;
         this.h = value;
         p();
      }
   }

   public float d()
   {
      return this.k;
   }

   public void d(float value)
   {
      if (this.k != value)
      {
         o();
         this.k = value;
         p();
      }
   }

   public float e()
   {
      return this.i;
   }

   public void e(float value)
   {
      if (this.i != value)
      {
         o();
         this.i = value;
         p();
      }
   }

   public float f()
   {
      return this.j;
   }

   public void f(float value)
   {
      if (this.j != value)
      {
         o();
         this.j = value;
         p();
      }
   }

   public float g()
   {
      return this.l;
   }

   public void g(float value)
   {
      if (this.l != value)
      {
         o();
         this.l = value;
         p();
      }
   }

   public float h()
   {
      return this.m;
   }

   public void h(float value)
   {
      if (this.m != value)
      {
         o();
         this.m = value;
         p();
      }
   }

   public int i()
   {
      View view = (View)this.c.get();
      int scrollX;
      if (view == null)
         scrollX = 0;
      else
         scrollX = view.getScrollX();
      return scrollX;
   }

   public int j()
   {
      View view = (View)this.c.get();
      int scrollY;
      if (view == null)
         scrollY = 0;
      else
         scrollY = view.getScrollY();
      return scrollY;
   }

   public float k()
   {
      return this.n;
   }

   public void i(float value)
   {
      if (this.n != value)
      {
         o();
         this.n = value;
         p();
      }
   }

   public float l()
   {
      return this.o;
   }

   public void j(float value)
   {
      if (this.o != value)
      {
         o();
         this.o = value;
         p();
      }
   }

   public float m()
   {
      View view = (View)this.c.get();
      float x;
      if (view == null)
         x = 0.0F;
      else
         x = view.getLeft() + this.n;
      return x;
   }

   /**
    * Stores the translation needed to reach the given x: left 20 and x 50 give translation 30.
    * Nothing happens once the view is gone.
    */
   public void k(float value)
   {
      View view = (View)this.c.get();
      if (view != null)
         i(value - view.getLeft());
   }

   public float n()
   {
      View view = (View)this.c.get();
      float y;
      if (view == null)
         y = 0.0F;
      else
         y = view.getTop() + this.o;
      return y;
   }

   public void l(float value)
   {
      View view = (View)this.c.get();
      if (view != null)
         j(value - view.getTop());
   }

   // Remembers the bounds before a change.
   private void o()
   {
      View view = (View)this.c.get();
      if (view != null)
         a(this.p, view);
   }

   // Invalidates the union of the old and new bounds in the parent.
   private void p()
   {
      View view = (View)this.c.get();
      if ((view != null) && (view.getParent() != null))
      {
         RectF bounds = this.q;
         a(bounds, view);
         // The union covers the area the view leaves as well as the one it enters. Floor and ceil
         // round outward, so partly covered pixels are redrawn too.
         bounds.union(this.p);
         ((View)view.getParent()).invalidate((int)Math.floor(bounds.left), (int)Math.floor(bounds.top), (int)Math.ceil(bounds.right), (int)Math.ceil(bounds.bottom));
      }
   }

   private void a(RectF bounds, View view)
   {
      bounds.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
      Matrix matrix = this.r;
      matrix.reset();
      a(matrix, view);
      matrix.mapRect(bounds);
      // The rect is mapped in view-local space, and the offset moves it into the parent's
      // coordinates.
      bounds.offset(view.getLeft(), view.getTop());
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

   private void a(Matrix matrix, View view)
   {
      Camera camera = this.d;
      float width = view.getWidth();
      float height = view.getHeight();
      boolean hasPivot = this.e;
      float pivotX;
      if (hasPivot)
         pivotX = this.g;
      else
         pivotX = width / 2.0F;      
      float pivotY;
      if (hasPivot)
         pivotY = this.h;
      else
         pivotY = height / 2.0F;      
      float rotationX = this.i;
      float rotationY = this.j;
      float rotation = this.k;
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
      float scaleX = this.l;
      float scaleY = this.m;
      if ((scaleX != 1.0F) || (scaleY != 1.0F))
      {
         matrix.postScale(scaleX, scaleY);
         // This keeps the pivot fixed under scaling. With width 100, pivot x 50 and scale 2, the
         // offset is -50, so x 50 maps to 100 - 50 = 50.
         float offsetX = -pivotX / width * (width * scaleX - width);
         float offsetY = -pivotY / height * (height * scaleY - height);
         matrix.postTranslate(offsetX, offsetY);
      }
      // Translation is added last, so it is neither scaled nor rotated.
      matrix.postTranslate(this.n, this.o);
   }

   protected void applyTransformation(float interpolatedTime, Transformation transformation)
   {
      View view = (View)this.c.get();
      if (view != null)
      {
         // interpolatedTime is ignored, and the current state is applied on every frame. With the
         // view collected, the transformation is left as it was passed in.
         transformation.setAlpha(this.f);
         a(transformation.getMatrix(), view);
      }
   }
}
