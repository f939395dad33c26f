package com.lorralix.modiseh.utils;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.GlideBuilder;

import android.content.Context;

/**
 * به منظور افزودن تنظیمات سفارشی Glide بکار میرود
 * با استفاده از این کلاس حافظه کش را اضافه کردیم تا در بارگذاری تصاویر محصولات از آن استفاده شود
 * با استفاده از این کلاس حافظه داخلی دستگاه کاربر به عنوون دیسک کش در نظر گرفته میشوید تا تصاویر محصولات در آن ذخیره گردد
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule
{

    /**
     * در این متد حافظه کش و دیسک کش را در نظر میگیریم
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder)
    {

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2)
                .build();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        calculator.getBitmapPoolSize();

        // Scales the calculator's size by 1.6 and truncates; a 40,000,000-byte default gives
        // 64,000,000.
        int customMemoryCacheSize = (int) (1.6 * defaultMemoryCacheSize);

        // 1024 * 1024 * 250 = 262,144,000 bytes (250 MiB), well inside the int range.
        int diskCacheSizeBytes = 1024 * 1024 * 250;


        //بر روی دیسک کانتکس تعریف شده و سایز کش تصاویر دیسک برابر با diskCacheSizeBytes است
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));

        // Uses the enlarged size, not the calculator's default.
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));

    }


}
