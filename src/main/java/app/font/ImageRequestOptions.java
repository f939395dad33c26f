/*
 * Extends Glide's RequestOptions. Its static factories each create a new ImageRequestOptions and
 * apply one setting, and its overrides call the parent and cast the result back, so chained calls
 * keep this type. Six no-argument factories instead build one preset instance on first use, lock
 * it with autoClone and keep it in a static field, returning that same object afterwards. Callers
 * chain further settings on a factory's result and pass it to a Glide request. A cached instance
 * under autoClone turns each later change into a copy, so the shared preset stays as built.
 */
package app.font;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image request options whose builder methods all return this type.
 */
@SuppressWarnings({
        "unused",
        "CheckResult"
})
public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    // Each field stays null until its factory's first call, then holds one autoClone-locked
    // instance that is reused.
    public static ImageRequestOptions centerCropOptions;
    public static ImageRequestOptions centerInsideOptions;
    public static ImageRequestOptions circleCropOptions;
    public static ImageRequestOptions fitCenterOptions;
    public static ImageRequestOptions noAnimationOptions;
    public static ImageRequestOptions noTransformOptions;

    @CheckResult
    @NonNull
    public static ImageRequestOptions bitmapTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new ImageRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerCropTransform() {
        // The null check builds the locked instance once, and every later call returns that same
        // object. Callers get no private copy; any change they chain on it produces a clone.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerInsideTransform() {
        // Same lazy, autoClone-locked caching as centerCropTransform.
        if (centerInsideOptions == null) {
            centerInsideOptions = new ImageRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions circleCropTransform() {
        // Same lazy, autoClone-locked caching as centerCropTransform.
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // Sets the resource class Glide decodes to, such as Bitmap.
        return new ImageRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions diskCacheStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions downsampleOf(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return new ImageRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new ImageRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions encodeQualityOf(int quality) {
        // Compression quality for encoded bitmaps; Glide expects 0 to 100.
        return new ImageRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions errorOf(@DrawableRes int drawableRes) {
        // Two errorOf overloads: this one takes a drawable resource ID, the next a Drawable that
        // may be null.
        return new ImageRequestOptions().error(drawableRes);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions formatOf(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return new ImageRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions frameOf(@IntRange(from = 0) long value) {
        // Frame position within a video, in microseconds, and never below 0.
        return new ImageRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions noAnimation() {
        if (noAnimationOptions == null) {
            // Same lazy, autoClone-locked caching as centerCropTransform.
            noAnimationOptions = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions noTransformation() {
        if (noTransformOptions == null) {
            // Same lazy, autoClone-locked caching as centerCropTransform.
            noTransformOptions = new ImageRequestOptions().dontTransform().autoClone();
        }
        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions option(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // Stores one typed Glide Option value; T ties the value's type to the option's.
        return new ImageRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideOf(int width, int height) {
        return new ImageRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideOf(int size) {
        // A single size sets both dimensions, so overrideOf(200) matches overrideOf(200, 200).
        return new ImageRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderOf(@DrawableRes int drawableRes) {
        return new ImageRequestOptions().placeholder(drawableRes);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions priorityOf(@NonNull com.bumptech.glide.Priority priority) {
        return new ImageRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions signatureOf(@NonNull com.bumptech.glide.load.Key key) {
        return new ImageRequestOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Scales the target size before loading, from 0.0 to 1.0; for example, 0.5 on a 400x300
        // view loads about 200x150.
        return new ImageRequestOptions().sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new ImageRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions timeoutOf(int value) {
        // Timeout in milliseconds for images fetched over the network.
        return new ImageRequestOptions().timeout(value);
    }

    @Override
    @NonNull
    public ImageRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the given options into this one. The cast holds because the parent returns this
        // object or, under autoClone, a clone, whose runtime class is still ImageRequestOptions.
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public ImageRequestOptions autoClone() {
        // Locks the options so later modifying calls return changed copies instead of altering
        // this instance.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    @NonNull
    public ImageRequestOptions decode(@NonNull Class<?> clazz) {
        return (ImageRequestOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    public ImageRequestOptions disallowHardwareConfig() {
        // Stops Glide from decoding into hardware bitmaps.
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    public ImageRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    public ImageRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    public ImageRequestOptions encodeQuality(int quality) {
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    public ImageRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @Override
    @NonNull
    public ImageRequestOptions frame(long value) {
        return (ImageRequestOptions) super.frame(value);
    }

    @Override
    @NonNull
    public ImageRequestOptions lock() {
        // After lock, modifying calls on this instance throw IllegalStateException unless
        // autoClone is enabled.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    @NonNull
    public ImageRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, loads come only from caches and fail instead of fetching the source.
        return (ImageRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    public ImageRequestOptions optionalCenterCrop() {
        // Optional variants apply the transformation only where the resource type supports it and
        // skip it otherwise, whereas centerCrop and the others require it.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    public ImageRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    public <Y> ImageRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    public ImageRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    @NonNull
    public ImageRequestOptions sizeMultiplier(float value) {
        return (ImageRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    @NonNull
    public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        // Theme used when resolving drawable resources such as placeholders and error images.
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    @NonNull
    public ImageRequestOptions timeout(int value) {
        return (ImageRequestOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @Deprecated
    @SafeVarargs
    public final ImageRequestOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    public ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
        // When true, frames of animated resources decode on Glide's separate animation executor.
        return (ImageRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @NonNull
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        // When true, the request runs on an unbounded cached executor instead of the default
        // source pool.
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    public ImageRequestOptions clone() {
        // Returns an unlocked copy; the cast holds because cloning keeps this runtime class.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    @NonNull
    public ImageRequestOptions fallback(@Nullable Drawable drawable) {
        // Fallback shows when the requested model is null; error shows when a load fails.
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    public ImageRequestOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    public ImageRequestOptions override(int width, int height) {
        // Fixed target size in pixels, used in place of the view's measured size.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public ImageRequestOptions error(@DrawableRes int drawableRes) {
        return (ImageRequestOptions) super.error(drawableRes);
    }

    @Override
    @NonNull
    public ImageRequestOptions fallback(@DrawableRes int drawableRes) {
        return (ImageRequestOptions) super.fallback(drawableRes);
    }

    @Override
    @NonNull
    public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageRequestOptions) super.optionalTransform(clazz, transformation);
    }

    @Override
    @NonNull
    public ImageRequestOptions override(int size) {
        return (ImageRequestOptions) super.override(size);
    }

    @Override
    @NonNull
    public ImageRequestOptions placeholder(@DrawableRes int drawableRes) {
        return (ImageRequestOptions) super.placeholder(drawableRes);
    }

    @Override
    @NonNull
    public ImageRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Replaces earlier transformations. To apply several, use the varargs overload below,
        // which runs them in the given order.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @SafeVarargs
    public final ImageRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    public <Y> ImageRequestOptions transform(@NonNull Class<Y> clazz, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // Applies the transformation only to resources of the given class, such as Bitmap.
        return (ImageRequestOptions) super.transform(clazz, transformation);
    }

}
