// Stand-in for the Tingyun (NetworkBench) APM marker annotation on instrumented classes.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
