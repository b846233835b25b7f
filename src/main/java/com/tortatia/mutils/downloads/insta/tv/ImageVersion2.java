package com.tortatia.mutils.downloads.insta.tv;

import c4.b_2;

import java.util.List;

/**
 * getCandidates returns a raw List of Candidates, which may be null.
 */
@SuppressWarnings("unused")
public class ImageVersion2 {

    @b_2("candidates")
    private List<Candidates> candidates;

    public final List getCandidates() {
        return candidates;
    }
}
