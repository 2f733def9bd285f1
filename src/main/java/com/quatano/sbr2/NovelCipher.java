package com.quatano.sbr2;

/**
 * The novel's text in assets is stored encrypted, a line at a time. Its decoder is not part of
 * these sources, so decrypt refuses.
 */
public final class NovelCipher {
    /**
     * Always throws, whatever the line, so no text is ever returned.
     */
    public byte[] decrypt(String line) {
        throw new UnsupportedOperationException("the novel text's decoder is not part of these sources");
    }
}
