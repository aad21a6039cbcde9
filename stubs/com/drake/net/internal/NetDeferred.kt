// Stand-in for drake Net's NetDeferred: a Deferred that wraps another.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
