// Stand-in for the Matisse picker's GlideEngine (com.zhihu.android:matisse, a fork; not served): the
// thumbnail loader of the picker grid. Android's own picker, which the stand-in opens, draws its own.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
