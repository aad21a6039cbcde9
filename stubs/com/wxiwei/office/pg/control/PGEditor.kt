// Stand-in for the office engine's presentation editor (com.wxiwei.office, not served): handed to the slide renderer.
package com.wxiwei.office.pg.control

class PGEditor
