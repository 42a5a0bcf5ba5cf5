package com.nineoldandroids.b;

import android.view.View;

/**
 * On old platforms a sets alpha, b and c the pivot x and y, d the z rotation, e and f the x and y
 * rotation, g and h the scale, and i and j the translation, through the proxy setters.
 */
public final class a_2
{
   // Each setter goes through the animation proxy on old platforms and to b otherwise.
   public static void a(View view, float value)
   {
      // The proxy is fetched on every call, and fetching installs it as the view's animation,
      // which replaces any other animation on the view.
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).a(value);         
      }
      else
      {
         b.a(view, value);
      }
   }

   public static void b(View view, float value)
   {      
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).b(value);         
      }
      else
      {
         b.b(view, value);
      }
   }

   public static void c(View view, float value)
   {      
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).c(value);         
      }
      else
      {
         b.c(view, value);
      }
   }

   public static void d(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).d(value);         
      }
      else
      {
         b.d(view, value);
      }
   }

   public static void e(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).e(value);         
      }
      else
      {
         b.e(view, value);
      }
   }

   public static void f(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).f(value);         
      }
      else
      {
         b.f(view, value);
      }
   }

   public static void g(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).g(value);         
      }
      else
      {
         b.g(view, value);
      }
   }

   public static void h(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).h(value);         
      }
      else
      {
         b.h(view, value);
      }
   }

   public static void i(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).i(value);         
      }
      else
      {
         b.i(view, value);
      }
   }

   public static void j(View view, float value)
   {
      if(com.nineoldandroids.b.a.a_2.a)
      {
         com.nineoldandroids.b.a.a_2.a(view).j(value);         
      }
      else
      {
         b.j(view, value);
      }
   }
}
