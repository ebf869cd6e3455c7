// Stand-in for the ad SDK's PersonalizationPrompt, not the real library.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
