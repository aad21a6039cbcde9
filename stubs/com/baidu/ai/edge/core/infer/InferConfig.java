// Stand-in for Baidu EasyEdge (native, not served): where the model lives and how many threads run it.
package com.baidu.ai.edge.core.infer;

import android.content.res.AssetManager;

public class InferConfig {
    private int thread = 1;

    public InferConfig(AssetManager assets, String modelDir) {}

    public int getThread() { return thread; }

    public void setThread(int thread) { this.thread = thread; }
}
