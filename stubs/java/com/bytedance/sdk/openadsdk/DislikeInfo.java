// Stand-in for the ad SDK's DislikeInfo, not the real library.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    public DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    // The blank ads carry no personalization prompt.
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
