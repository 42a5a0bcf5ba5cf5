// Stand-in for the BounceOut technique, which the served version of this animation library
// (com.daimajia.androidanimations 1.1.3) lacks: the view swells a little, then shrinks and fades out.
package com.daimajia.androidanimations.library;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class BounceOutAnimator extends BaseViewAnimator {
	@Override
	protected void prepare(View target) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(target, "scaleX", 1, 0.9f, 1.05f, 0.3f),
				ObjectAnimator.ofFloat(target, "scaleY", 1, 0.9f, 1.05f, 0.3f),
				ObjectAnimator.ofFloat(target, "alpha", 1, 1, 1, 0));
	}
}
