/*
 * Immutable notice settings copied from a ConfigurationBuilder. DEFAULT is a 2000 ms duration with
 * both animation ids left at 0.
 */
package com.lanvarix.superTask.library.notice;

public final class NoticeConfiguration {
    public static final NoticeConfiguration DEFAULT = new ConfigurationBuilder().setDuration(2000).build();

    final int durationMs;
    final int inAnimationResId;
    final int outAnimationResId;

    @Override
    public String toString() {
        return  "Configuration{" +
                "durationInMilliseconds=" + this.durationMs +
                ", inAnimationResId=" + this.inAnimationResId +
                ", outAnimationResId=" + this.outAnimationResId +
                "}";
    }

    /**
     * Package-private, so instances come from ConfigurationBuilder.build().
     */
    NoticeConfiguration(ConfigurationBuilder builder) {
        this.durationMs = builder.duration;
        this.inAnimationResId = builder.inAnimation;
        this.outAnimationResId = builder.outAnimation;
    }
}
