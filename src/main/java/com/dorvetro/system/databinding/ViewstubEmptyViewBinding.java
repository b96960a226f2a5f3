/*
 * Declares the binding type for the viewstub_empty_view layout: it holds the animated image and
 * tip text view and keeps the bindable tip string. It offers factories that inflate that layout or
 * wrap an existing view of it. Subclasses implement setEmptyViewTip to store the tip and schedule
 * a rebind, while getEmptyViewTip returns the stored value.
 */
package com.dorvetro.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvetro.system.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ViewstubEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final SVGAImageView v3ClassRecordEmptyImg;
    @NonNull
    public final TextView v3ClassRecordEmptyTxt;
    @Bindable
    protected String mEmptyViewTip;
    protected ViewstubEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, SVGAImageView v3ClassRecordEmptyImg, TextView v3ClassRecordEmptyTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.v3ClassRecordEmptyImg = v3ClassRecordEmptyImg;
        this.v3ClassRecordEmptyTxt = v3ClassRecordEmptyTxt;
    }
    public abstract void setEmptyViewTip(@Nullable String EmptyViewTip);
    public String getEmptyViewTip() {
        return mEmptyViewTip;
    }
    /**
     * Uses DataBindingUtil's default component; every inflate overload ends in inflateInternal
     * with the same layout id.
     */
    @NonNull
    public static ViewstubEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewstubEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewstubEmptyViewBinding>inflateInternal(inflater, R.layout.viewstub_empty_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ViewstubEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewstubEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewstubEmptyViewBinding>inflateInternal(inflater, R.layout.viewstub_empty_view, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating one, using the default component.
     */
    public static ViewstubEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewstubEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewstubEmptyViewBinding)bind(component, view, R.layout.viewstub_empty_view);
    }
}
