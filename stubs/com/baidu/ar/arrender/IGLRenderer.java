/* Stand-in for Baidu DuMix AR (com.baidu.ar.arrender.IGLRenderer): the engine's renderer. */
package com.baidu.ar.arrender;

public interface IGLRenderer {
    void render();

    void destroyTexture(Texture texture);
}
