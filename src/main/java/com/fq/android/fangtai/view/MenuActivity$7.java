package com.fq.android.fangtai.view;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.manage.UserCacheManager;

/**
 * Drives the header collapse: the top views are hidden at the start, and the compact views are
 * chosen at the end.
 */
class MenuActivity$7 implements Animator.AnimatorListener {
	final  MenuActivity  activity;

	MenuActivity$7(MenuActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAnimationStart(Animator animation) {
		activity.mTopMenuTitle.setVisibility( View.GONE);
		activity.mTopMenuVideoRl.setVisibility( View.GONE);
		activity.mMoreTagView.setVisibility( View.GONE );
		activity.mSmartMenuTag.setVisibility( View.GONE );
		activity.showBottomEditLayout();
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The top views are hidden again here so they end hidden even if something showed them
		// during the animation.
		activity.isAlreadyRunAnim = true;
		activity.mTopMenuTitle.setVisibility( View.GONE);
		activity.mTopMenuVideoRl.setVisibility( View.GONE);
		activity.mMoreTagView.setVisibility( View.GONE );
		activity.mSmartMenuTag.setVisibility( View.GONE );
		// If the menu data or its basic info is missing, the compact video and smart tags keep
		// whatever visibility they had.
		if(activity.mMenuInfoBean!=null && activity.mMenuInfoBean.getData()!=null && activity.mMenuInfoBean.getData().getBasicInfo()!=null) {
			MenuInfoBean.DataBean.BasicInfoBean  basicInfoBean =  activity.mMenuInfoBean.getData().getBasicInfo();
			if (!TextUtils.isEmpty(basicInfoBean.getVideo())) {
				activity.mAnimEndTopMenuVideoRl.setVisibility( View.VISIBLE );
			} else {
				activity.mAnimEndTopMenuVideoRl.setVisibility( View.GONE);
			}
			if (basicInfoBean.getType().equals("2") || basicInfoBean.getType().equals("3")) {
				activity.mAnimEndSmartMenuTag.setVisibility( View.VISIBLE );
			} else
				activity.mAnimEndSmartMenuTag.setVisibility( View.GONE );

		}
		// The drying hint appears at most once: the state is saved before it is shown, and only
		// after at least 3 viewed menus.
		if(!UserCacheManager.getHintPopMenuDryingState( activity )){
			if(UserCacheManager.getInstance().getLookMenuId( ).size()>=3) {
				UserCacheManager.saveHintPopMenuDryingState( activity );
				activity.mHintDryingView.setVisibility( View.VISIBLE );
				// Hides the hint after 5000 ms. The null check guards against the field being
				// cleared in the meantime.
				activity.mHandler.postDelayed( () -> {
					if (activity.mHintDryingView != null) {
						activity.mHintDryingView.setVisibility( View.GONE );
					}
				} , 5000 );
			}
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
