// Stand-in for AndroidAutoSize (JitPack only): marks an activity that keeps the system density.
package me.jessyan.autosize.internal

interface CancelAdapt
