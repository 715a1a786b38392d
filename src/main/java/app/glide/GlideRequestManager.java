/*
 * RequestManager subclass that hands out GlideRequestBuilder instances and keeps default options
 * in the GlideRequestOptions type. a is the only method here that creates builders; each other
 * override casts the superclass result to a GlideRequestBuilder with the matching resource type.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c6.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

import z5.l_2;
import z5.q_2;

public 
class GlideRequestManager extends RequestManager {
	
	/**
	 * A null argument fails the instanceof test, so it takes the second branch and is passed to b
	 * on a new GlideRequestOptions.
	 */
	@Override
	protected void B(g_2 options) {
		// Plain options are wrapped so the generated options type is always applied
		if (options instanceof GlideRequestOptions) {
			super.B(options);
		} else {
			// The fresh options object is empty, so the result carries only what b copies from the
			// given options.
			super.B(new GlideRequestOptions().b(options));
		}
	}
	
	public GlideRequestManager(Glide glide, l_2 lifecycle, q_2 treeNode,
	                              Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * Inherited q and r fill the first and last constructor parameters, and this manager is passed
	 * as the owning RequestManager.
	 */
	@Override
	public <ResourceType> GlideRequestBuilder<ResourceType> a(
			Class<ResourceType> resourceClass) {
		return new GlideRequestBuilder<>(q, this, resourceClass, r);
	}
	
	/**
	 * Each cast below succeeds only if the superclass returns a GlideRequestBuilder, for example
	 * one built by a; any other RequestBuilder throws ClassCastException.
	 */
	@Override
	public GlideRequestBuilder<Bitmap> f() {
		return (GlideRequestBuilder<Bitmap>) super.f();
	}

	@Override
	public GlideRequestBuilder<Drawable> l() {
		return (GlideRequestBuilder<Drawable>) super.l();
	}

	@Override
	public GlideRequestBuilder<File> m() {
		return (GlideRequestBuilder<File>) super.m();
	}

	@Override
	public GlideRequestBuilder<File> o() {
		return (GlideRequestBuilder<File>) super.o();
	}

	
	/**
	 * The model overloads s to w all return Drawable-typed builders.
	 */
	@Override
	public GlideRequestBuilder<Drawable> s(Uri uri) {
		return (GlideRequestBuilder<Drawable>) super.s(uri);
	}
	
	@Override
	public GlideRequestBuilder<Drawable> t(File file) {
		return (GlideRequestBuilder<Drawable>) super.t(file);
	}
	
	@Override
	public GlideRequestBuilder<Drawable> u(Integer resId) {
		return (GlideRequestBuilder<Drawable>) super.u(resId);
	}
	
	@Override
	public GlideRequestBuilder<Drawable> v(Object model) {
		return (GlideRequestBuilder<Drawable>) super.v(model);
	}
	
	@Override
	public GlideRequestBuilder<Drawable> w(String str) {
		return (GlideRequestBuilder<Drawable>) super.w(str);
	}
}
