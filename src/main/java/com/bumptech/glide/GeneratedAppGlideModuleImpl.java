package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.ixlalor.community.common.ui.glide.OrbitLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide looks up by name at start-up: it registers the library modules of the app, here
 * OrbitLibraryGlideModule (AttachmentInfo models). No generated request API is used, so Glide's
 * default request managers serve.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    new OrbitLibraryGlideModule().registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return null;
  }
}
