package com.bytedance.creativex.editor

/** What the stitch recording hands on to the editor through [EditorParams.stitchParams]. */
interface StitchParams
