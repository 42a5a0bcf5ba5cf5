/*
 * Static setters for a view's alpha, pivot, rotation, scale and translation, each choosing its
 * path from the single flag AnimatorProxy.NEEDS_PROXY. That flag is fixed when AnimatorProxy
 * loads, so every call in a process takes the same branch. On the proxy path the value is stored
 * in per-view state kept by AnimatorProxy and applied when the view draws. On the other path the
 * view and value go to b, one lettered method per property, a through j in declaration order.
 */
package com.nineoldandroids.b;

import android.view.View;

import com.nineoldandroids.b.a.AnimatorProxy;

/**
 * On old platforms the setters go through the animation proxy.
 */
public final class ViewHelper
{
   // Each setter goes through the animation proxy on old platforms and to b otherwise.
   public static void setAlpha(View view, float value)
   {
      // The proxy is fetched on every call, and fetching installs it as the view's animation,
      // which replaces any other animation on the view.
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setAlpha(value);         
      }
      else
      {
         b.a(view, value);
      }
   }

   /**
    * On the proxy path, setting only this pivot coordinate leaves the other at its stored value, 0
    * by default, instead of the view center, so set both to place a pivot.
    */
   public static void setPivotX(View view, float value)
   {      
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setPivotX(value);         
      }
      else
      {
         b.b(view, value);
      }
   }

   public static void setPivotY(View view, float value)
   {      
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setPivotY(value);         
      }
      else
      {
         b.c(view, value);
      }
   }

   /**
    * On the proxy path this is stored as the rotation about the axis facing the viewer and negated
    * before it is handed to the Camera.
    */
   public static void setRotation(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setRotation(value);         
      }
      else
      {
         b.d(view, value);
      }
   }

   public static void setRotationX(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setRotationX(value);         
      }
      else
      {
         b.e(view, value);
      }
   }

   public static void setRotationY(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setRotationY(value);         
      }
      else
      {
         b.f(view, value);
      }
   }

   /**
    * On the proxy path the scale keeps the pivot, or the view center when no pivot was set, fixed
    * in place.
    */
   public static void setScaleX(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setScaleX(value);         
      }
      else
      {
         b.g(view, value);
      }
   }

   public static void setScaleY(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setScaleY(value);         
      }
      else
      {
         b.h(view, value);
      }
   }

   /**
    * On the proxy path the translation is applied after scale and rotation, so the view moves by
    * exactly value pixels.
    */
   public static void setTranslationX(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setTranslationX(value);         
      }
      else
      {
         b.i(view, value);
      }
   }

   public static void setTranslationY(View view, float value)
   {
      if(AnimatorProxy.NEEDS_PROXY)
      {
         AnimatorProxy.wrap(view).setTranslationY(value);         
      }
      else
      {
         b.j(view, value);
      }
   }
}
