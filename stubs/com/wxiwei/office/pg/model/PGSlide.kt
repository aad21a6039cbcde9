// Stand-in for the office engine's slide (com.wxiwei.office, not served): its number, counted from 0.
package com.wxiwei.office.pg.model

class PGSlide(val slideNo: Int)
