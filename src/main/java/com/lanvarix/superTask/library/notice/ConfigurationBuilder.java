/*
 * Fluent builder whose setters return this for chaining. Duration starts at 2000 ms and both
 * animation resources start at 0. Values are not validated.
 */
package com.lanvarix.superTask.library.notice;

public final class ConfigurationBuilder {

    int duration = 2000;
    int inAnimation = 0;
    int outAnimation = 0;

    public ConfigurationBuilder setDuration(int durationInMilliseconds) {
        this.duration = durationInMilliseconds;
        return this;
    }

    public ConfigurationBuilder setInAnimation(int inAnimationResource) {
        this.inAnimation = inAnimationResource;
        return this;
    }

    public ConfigurationBuilder setOutAnimation(int outAnimationResource) {
        this.outAnimation = outAnimationResource;
        return this;
    }

    public NoticeConfiguration build(){
        // Copies the current values, so later setter calls do not change an already built
        // configuration.
        return new NoticeConfiguration(this);
    }
}
