/*
 * Runtime-retained javax.inject scope annotation that an injector can bind instances to.
 */
package com.galvalio.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
