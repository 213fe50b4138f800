package com.velvefen.area.ui.imageOrder

import android.app.Activity

class ImageOrderActivity : Activity()
