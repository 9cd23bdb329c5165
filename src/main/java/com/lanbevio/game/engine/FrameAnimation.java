/*
 * Steps through a fixed array of texture regions at a set time per frame, wrapping back to the
 * first frame and counting completed loops; getCurrentFrame reads the index that advance moves.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class FrameAnimation {
    private float frameDuration;
    private TextureRegion[] frames;
    private int frameIndex;
    private float elapsed;
    private int loopCount;

    public final TextureRegion getCurrentFrame() {
        return this.frames[this.frameIndex];
    }

    public final void advance(float delta) {
        // Without this early return, a zero duration would make the loop below spin forever.
        if (this.frameDuration <= 0.0f) {
            return;
        }
        this.elapsed += delta;
        // Whole frame durations are used up here, so one long delta can skip several frames.
        // Example: duration 0.1, elapsed 0.05 and delta 0.27 give 0.32, so three frames advance
        // and about 0.02 carries over.
        while (this.elapsed >= this.frameDuration) {
            this.elapsed -= this.frameDuration;
            ++this.frameIndex;
            if (this.frameIndex == this.frames.length) {
                this.frameIndex = 0;
                ++this.loopCount;
            }
        }
    }
}
