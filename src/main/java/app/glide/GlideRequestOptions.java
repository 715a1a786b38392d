/*
 * Final subclass of the c6.g_2 options type whose overrides each call the superclass and cast the
 * result to GlideRequestOptions, keeping chains typed. GlideRequestManager wraps any other options
 * into this class, and it declares no fields or behaviour of its own.
 */
package app.glide;

import android.graphics.Bitmap;

import c6.g_2;

import com.bumptech.glide.Priority;

import k5.f_2;
import k5.l_2;

import m5.j_2;

public final 
class GlideRequestOptions extends g_2{
	@Override
	public GlideRequestOptions U() {
		return (GlideRequestOptions) super.U();
	}
	
	@Override
	public GlideRequestOptions X(int width, int height) {
		return (GlideRequestOptions) super.X(width, height);
	}
	
	@Override
	public GlideRequestOptions Y(int size) {
		return (GlideRequestOptions) super.Y(size);
	}
	
	@Override
	public GlideRequestOptions Z(Priority priority) {
		return (GlideRequestOptions) super.Z(priority);
	}
	
	/**
	 * Generic over Y so the value's type must match the k5.g_2 option it is paired with.
	 */
	@Override
	public <Y> GlideRequestOptions d0(k5.g_2<Y> option, Y value) {
		return (GlideRequestOptions) super.d0(option, value);
	}
	
	/**
	 * Here f_2 is k5.f_2 from the imports, not the c6.f_2 listener type used in
	 * GlideRequestBuilder.
	 */
	@Override
	public GlideRequestOptions e0(f_2 diskCacheStrategy) {
		return (GlideRequestOptions) super.e0(diskCacheStrategy);
	}
	
	@Override
	public GlideRequestOptions f0(float sizeMultiplier) {
		return (GlideRequestOptions) super.f0(sizeMultiplier);
	}
	
	@Override
	public GlideRequestOptions g0(boolean flag) {
		return (GlideRequestOptions) super.g0(flag);
	}
	
	@Override
	public GlideRequestOptions i0(l_2<Bitmap> transformation) {
		return (GlideRequestOptions) super.i0(transformation);
	}
	
	@Override
	public GlideRequestOptions l0(boolean skipMemoryCache) {
		return (GlideRequestOptions) super.l0(skipMemoryCache);
	}
	
	
	/**
	 * GlideRequestManager.B calls this on a new instance to wrap options that are not already of
	 * this class.
	 */
	@Override
	public GlideRequestOptions b(c6.a_2<?> options) {
		return (GlideRequestOptions) super.b(options);
	}
	

	@Override
	public GlideRequestOptions d() {
		return (GlideRequestOptions) super.d();
	}
	

	/**
	 * The cast holds only while the superclass copy keeps this runtime class; otherwise
	 * ClassCastException is thrown.
	 */
	@Override
	public GlideRequestOptions clone() {
		return (GlideRequestOptions) super.clone();
	}
	
	
	@Override
	public GlideRequestOptions f(Class<?> clazz) {
		return (GlideRequestOptions) super.f(clazz);
	}
	
	@Override
	public GlideRequestOptions g(j_2 strategy) {
		return (GlideRequestOptions) super.g(strategy);
	}
	
	/**
	 * Fully qualified because the imported l_2 here is k5.l_2, which i0 uses.
	 */
	@Override
	public GlideRequestOptions h(t5.l_2 frameopt) {
		return (GlideRequestOptions) super.h(frameopt);
	}
	
	@Override
	public GlideRequestOptions j(int resourceId) {
		return (GlideRequestOptions) super.j(resourceId);
	}
	
	/**
	 * Q, R and S, like every override here, only cast the superclass result and add no logic.
	 */
	@Override
	public GlideRequestOptions Q() {
		return (GlideRequestOptions) super.Q();
	}
	@Override
	public GlideRequestOptions R() {
		return (GlideRequestOptions) super.R();
	}
	@Override
	public GlideRequestOptions S() {
		return (GlideRequestOptions) super.S();
	}
}
