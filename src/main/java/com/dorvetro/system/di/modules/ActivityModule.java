package com.dorvetro.system.di.modules;

import dagger.Module;

/**
 * Activity 注入模块（当前不提供对象）
 */
@Module
public class ActivityModule {
}
