/*
 * RequestBuilder subclass that keeps the fluent chain typed as GlideRequestBuilder. Every override
 * calls the same method on the superclass and casts its result back to this class, so callers can
 * chain further calls without casting. Instances are created only inside app.glide, because the
 * constructor is package-private. GlideRequestManager.a is the place in this code that builds
 * them. No fields or state are added; all behaviour lives in the superclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import c6.f_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import k5.g_2;

import t5.l_2;

public 
class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
	
	/**
	 * Package-private, so code outside app.glide obtains builders through GlideRequestManager
	 * rather than constructing them.
	 */
	GlideRequestBuilder(Glide glide, RequestManager requestManager,
                               Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}
	
	/**
	 * Like every override below, this relies on the super call returning an instance of this
	 * class; any other RequestBuilder makes the cast throw ClassCastException.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> m0(f_2<TranscodeType> requestListener){
		return (GlideRequestBuilder<TranscodeType>) super.m0(requestListener);
	}
	
	/**
	 * Takes the superclass options type; passing a GlideRequestOptions works too, since that class
	 * extends g_2.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> b(c6.a_2<?> requestOptions) {
		return (GlideRequestBuilder<TranscodeType>) super.b(requestOptions);
	}
	
	/**
	 * The cast holds only if the superclass copy keeps this runtime class; otherwise
	 * ClassCastException is thrown here.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> clone() {
		return (GlideRequestBuilder<TranscodeType>) super.clone();
	}
	


	@Override
	public GlideRequestBuilder<TranscodeType> f(Class<?> resourceClass) {
		return (GlideRequestBuilder<TranscodeType>) super.f(resourceClass);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> g(m5.j_2 strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
	}
	
	/**
	 * Casts to the raw type, which the compiler accepts as an unchecked conversion; the runtime
	 * check is the same as for the typed casts.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> h(l_2 frameopt) {
		return (GlideRequestBuilder) super.h(frameopt);
	}
	
	/**
	 * Same raw cast as h, with the same runtime check.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> j(int resourceId) {
		return (GlideRequestBuilder) super.j(resourceId);
	}
	
	/**
	 * Takes the same listener type as m0 but calls the superclass z0, so the two are not
	 * interchangeable.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> z0(f_2<TranscodeType> requestlistener) {
		return (GlideRequestBuilder<TranscodeType>) super.z0(requestlistener);
	}
	
	/**
	 * Each of the model overloads A0 to E0 keeps the TranscodeType fixed at whatever the builder
	 * was created with.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> A0(Uri uri) {
		return (GlideRequestBuilder<TranscodeType>) super.A0(uri);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> B0(File file) {
		return (GlideRequestBuilder<TranscodeType>) super.B0(file);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> C0(Integer id) {
		return (GlideRequestBuilder<TranscodeType>) super.C0(id);
	}
	
	/**
	 * The Object overload accepts any model; nothing here checks its type before handing it to the
	 * superclass.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> D0(Object model) {
		return (GlideRequestBuilder<TranscodeType>) super.D0(model);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> E0(String string) {
		return (GlideRequestBuilder<TranscodeType>) super.E0(string);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> Q() {
		return (GlideRequestBuilder<TranscodeType>) super.Q();
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> R() {
		return (GlideRequestBuilder<TranscodeType>) super.R();
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> S() {
		return (GlideRequestBuilder<TranscodeType>) super.S();
	}



	
	
	@Override
	public GlideRequestBuilder<TranscodeType> U() {
		return (GlideRequestBuilder<TranscodeType>) super.U();
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> X(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>) super.X(width, height);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> Y(int size) {
		return (GlideRequestBuilder<TranscodeType>) super.Y(size);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> Z(Priority priority) {
		return (GlideRequestBuilder<TranscodeType>) super.Z(priority);
	}
	
	/**
	 * Generic over the option's value type Y, so the compiler ties the value to the k5.g_2 option
	 * it is paired with.
	 */
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> d0(g_2<Y> option, Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.d0(option, value);
	}
	
	/**
	 * Takes k5.f_2, a different type from the c6.f_2 listener used by m0 and z0; the package
	 * prefix tells them apart.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> e0(k5.f_2 decodeFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.e0(decodeFormat);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> f0(float scale) {
		return (GlideRequestBuilder<TranscodeType>) super.f0(scale);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> g0(boolean isAnimationEnabled) {
		return (GlideRequestBuilder<TranscodeType>) super.g0(isAnimationEnabled);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> i0(k5.l_2<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.i0(transformation);
	}
	
	/**
	 * Last of the overrides; all of them return the superclass result after a cast and add no
	 * logic of their own.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> l0(boolean isAllowed) {
		return (GlideRequestBuilder<TranscodeType>) super.l0(isAllowed);
	}
}
