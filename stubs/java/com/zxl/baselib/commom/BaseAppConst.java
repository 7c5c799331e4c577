// Stand-in for the unavailable com.zxl.baselib base library: the base of the app's constant
// class (AppConstant extends it and reads nothing from it).
package com.zxl.baselib.commom;

public class BaseAppConst {
}
