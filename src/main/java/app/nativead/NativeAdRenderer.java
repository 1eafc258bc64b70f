package app.nativead;

/** A self-served native ad view: render draws it from the entity, destroy takes it off screen. */
public interface NativeAdRenderer {
    void render();

    void destroy();
}
