/*
 * Connects the hood control activity to its layout. bind finds each required view by resource id
 * in the given source, casts it to the type of the matching field on the target, and stores it
 * there. For clickable views it also attaches one of the nested listener classes, which forwards
 * the tap to a no-argument handler on that same activity. unbind must come after bind and sets the
 * same view fields back to null; the listeners stay on their views and keep referencing the
 * activity.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The bound T extends Z1TAHoodActivity lets bind and unbind write the activity's view fields
 * directly, so those fields cannot be private to the activity.
 */
public class Z1TAHoodActivity$$ViewBinder<T extends Z1TAHoodActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Attached to the switch image; the debouncing base class calls doClick from its own onClick
     * and drops a further click that arrives before the previous one has been handled.
     */
    class QuickCloseClickListener extends DebouncingOnClickListener {
        /**
         * The activity given at bind time, held for as long as the view keeps this listener.
         */
        final Z1TAHoodActivity target;

        QuickCloseClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        /**
         * The clicked view is ignored because the handler takes no arguments.
         */
        public void doClick(View p0) {
            this.target.quickCloseOnclick();
        }
    }

    /**
     * Attached to the cooker state text.
     */
    class CookerClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        CookerClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        /**
         * Forwards taps on the state text only; the arrow beside it has its own listener and
         * handler.
         */
        public void doClick(View p0) {
            this.target.cookerOnClick();
        }
    }

    /**
     * Attached to the arrow image next to the cooker state text.
     */
    class CookerArrowClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        CookerArrowClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.cookerArrowOnClick();
        }
    }

    /**
     * Attached to the air manager text.
     */
    class AirManagerClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        AirManagerClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.airManagerOnclick();
        }
    }

    /**
     * Attached to the smart cruise text.
     */
    class SmartCruiseClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        SmartCruiseClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.smartCruiseOnclick();
        }
    }

    /**
     * Attached to the wind control text.
     */
    class WindControlClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        WindControlClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.windControlOnClick();
        }
    }

    /**
     * Attached to the recipes text.
     */
    class RecipesClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        RecipesClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.recipesOnClick();
        }
    }

    /**
     * Attached to the recipe sort text, although its handler is recipeListOnClick.
     */
    class RecipeListClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        RecipeListClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.recipeListOnClick();
        }
    }

    /**
     * Attached to the more recipes text.
     */
    class MoreRecipesClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        MoreRecipesClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.moreRecipesOnClick();
        }
    }

    /**
     * Attached to the light view, the one clickable view whose reference is not kept in any field.
     */
    class LightClickListener extends DebouncingOnClickListener {
        final Z1TAHoodActivity target;

        LightClickListener(Z1TAHoodActivity z1TAHoodActivity) {
            this.target = z1TAHoodActivity;
        }

        public void doClick(View p0) {
            this.target.lightClick();
        }
    }

    /**
     * Every view is required. findRequiredView throws when the id is absent from source, and
     * castView throws when the view is not of the field's type. Both failures quote the
     * description string, so each string names the field and, where one exists, the handler. A
     * failure stops bind part-way, leaving fields set by earlier steps filled and later ones
     * untouched.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The view local is reused for every lookup, so each listener must be attached before the
        // next lookup replaces it.
        View view = (View) finder.findRequiredView(source, R.id.z1tahood_scrollview, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.z1tahood_scrollview, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_light_img, "field 'hoodLightImg'");
        target.hoodLightImg = (ImageView) finder.castView(view, R.id.z1tahood_light_img, "field 'hoodLightImg'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_device_connect_text, "field 'deviceConnectText'");
        // The text view is a custom class, so the layout must declare exactly that class or a
        // subclass of it, or the cast fails.
        target.deviceConnectText = (MyScrollTextView) finder.castView(view, R.id.z1tahood_device_connect_text, "field 'deviceConnectText'");
        // The switch image is both kept and clickable, so its description names the field and
        // quickCloseOnclick.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_switch_img, "field 'oneSwitchImg' and method 'quickCloseOnclick'");
        target.oneSwitchImg = (ImageView) finder.castView(view, R.id.z1tahood_switch_img, "field 'oneSwitchImg'");
        // Set on the same view just stored in oneSwitchImg, because view still holds it at this
        // point.
        view.setOnClickListener(new QuickCloseClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.z1tahood_lamp_img, "field 'standbyImg'");
        target.standbyImg = (ImageView) finder.castView(view, R.id.z1tahood_lamp_img, "field 'standbyImg'");
        // The cooker state text is clickable as well as stored.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_cooker_state, "field 'cookerState' and method 'cookerOnClick'");
        target.cookerState = (TextView) finder.castView(view, R.id.z1tahood_cooker_state, "field 'cookerState'");
        view.setOnClickListener(new CookerClickListener(target));
        // The arrow gets a separate handler from the text above it, so the two taps can lead to
        // different actions.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_cooker_state_arrow, "field 'cookerStateArrow' and method 'cookerArrowOnClick'");
        target.cookerStateArrow = (ImageView) finder.castView(view, R.id.z1tahood_cooker_state_arrow, "field 'cookerStateArrow'");
        view.setOnClickListener(new CookerArrowClickListener(target));
        // The four animation images that follow are stored only, with no click handling.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_animation_air, "field 'airAnimationImg'");
        target.airAnimationImg = (ImageView) finder.castView(view, R.id.z1tahood_animation_air, "field 'airAnimationImg'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_animation_wind_circle, "field 'windAnimationImg'");
        target.windAnimationImg = (ImageView) finder.castView(view, R.id.z1tahood_animation_wind_circle, "field 'windAnimationImg'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_animation_wind_particle, "field 'windParticleAniImg'");
        target.windParticleAniImg = (ImageView) finder.castView(view, R.id.z1tahood_animation_wind_particle, "field 'windParticleAniImg'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_animation_smart, "field 'smartAniImg'");
        target.smartAniImg = (ImageView) finder.castView(view, R.id.z1tahood_animation_smart, "field 'smartAniImg'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_scrollview_smart_anim, "field 'smartScrollView'");
        // Cast to the custom horizontal scroll view that hosts the smart animation; a plain
        // HorizontalScrollView in the layout would fail here.
        target.smartScrollView = (HoodHorizontalScrollView) finder.castView(view, R.id.z1tahood_scrollview_smart_anim, "field 'smartScrollView'");
        // The next six texts each get both a field and a click listener, in the same look up,
        // store, then attach order.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_air_manager_text, "field 'airManagerText' and method 'airManagerOnclick'");
        target.airManagerText = (TextView) finder.castView(view, R.id.z1tahood_air_manager_text, "field 'airManagerText'");
        view.setOnClickListener(new AirManagerClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.z1tahood_smart_cruise_text, "field 'smartCruiseText' and method 'smartCruiseOnclick'");
        target.smartCruiseText = (TextView) finder.castView(view, R.id.z1tahood_smart_cruise_text, "field 'smartCruiseText'");
        view.setOnClickListener(new SmartCruiseClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.z1tahood_wind_control_text, "field 'windControlText' and method 'windControlOnClick'");
        target.windControlText = (TextView) finder.castView(view, R.id.z1tahood_wind_control_text, "field 'windControlText'");
        view.setOnClickListener(new WindControlClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.z1tahood_recipes_text, "field 'recipesText' and method 'recipesOnClick'");
        target.recipesText = (TextView) finder.castView(view, R.id.z1tahood_recipes_text, "field 'recipesText'");
        view.setOnClickListener(new RecipesClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.z1tahood_recipe_sort_text, "field 'recipeSortText' and method 'recipeListOnClick'");
        target.recipeSortText = (TextView) finder.castView(view, R.id.z1tahood_recipe_sort_text, "field 'recipeSortText'");
        view.setOnClickListener(new RecipeListClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.z1tahood_more_recipes_text, "field 'moreRecipesText' and method 'moreRecipesOnClick'");
        target.moreRecipesText = (TextView) finder.castView(view, R.id.z1tahood_more_recipes_text, "field 'moreRecipesText'");
        view.setOnClickListener(new MoreRecipesClickListener(target));
        // WindSeekBar is stored without a listener here; any handling of its changes has to be set
        // up elsewhere.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_wind_seek_bar, "field 'windSeekBar'");
        target.windSeekBar = (WindSeekBar) finder.castView(view, R.id.z1tahood_wind_seek_bar, "field 'windSeekBar'");
        // The two state texts are display only.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_state_air_text, "field 'airStateText'");
        target.airStateText = (TextView) finder.castView(view, R.id.z1tahood_state_air_text, "field 'airStateText'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_state_smart_text, "field 'smartStateText'");
        target.smartStateText = (TextView) finder.castView(view, R.id.z1tahood_state_smart_text, "field 'smartStateText'");
        // TitleBar comes from the app's view package, unlike the other custom views, which resolve
        // in this package.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.z1tahood_titleBar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_frame_layout, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.z1tahood_frame_layout, "field 'frameLayout'");
        view = (View) finder.findRequiredView(source, R.id.z1tahood_frame_animation, "field 'animationFrameLayout'");
        target.animationFrameLayout = (FrameLayout) finder.castView(view, R.id.z1tahood_frame_animation, "field 'animationFrameLayout'");
        // The recipes list is only stored; its adapter and layout manager are not set here.
        view = (View) finder.findRequiredView(source, R.id.z1tahood_recipes_recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.z1tahood_recipes_recyclerview, "field 'recyclerView'");
        ((View) finder.findRequiredView(source, R.id.z1tahood_light_view, "method 'lightClick'")).setOnClickListener(new LightClickListener(target));
    }

    /**
     * Clears the same fields bind filled, so the activity no longer holds the views. It relies on
     * T being the instance that was bound, and it only writes nulls, so calling it twice or after
     * a failed bind does not throw.
     */
    public void unbind(T target) {
        // The listeners attached in bind, including the one on the light view, are not removed by
        // any of these assignments.
        target.scrollView = null;
        target.hoodLightImg = null;
        // Clearing a field does not touch the view itself; the text view stays in the layout with
        // whatever content it last had.
        target.deviceConnectText = null;
        target.oneSwitchImg = null;
        target.standbyImg = null;
        target.cookerState = null;
        target.cookerStateArrow = null;
        target.airAnimationImg = null;
        target.windAnimationImg = null;
        target.windParticleAniImg = null;
        target.smartAniImg = null;
        // This is the custom scroll view holding the smart animation; only the activity's
        // reference to it is dropped.
        target.smartScrollView = null;
        target.airManagerText = null;
        target.smartCruiseText = null;
        target.windControlText = null;
        target.recipesText = null;
        target.recipeSortText = null;
        target.moreRecipesText = null;
        // The seek bar reference is cleared like the rest, even though bind attached nothing to
        // it.
        target.windSeekBar = null;
        target.airStateText = null;
        target.smartStateText = null;
        target.mTitleBar = null;
        target.frameLayout = null;
        target.animationFrameLayout = null;
        // The list is the last field bind set, so clearing it completes the list of fields.
        target.recyclerView = null;
    }
}
