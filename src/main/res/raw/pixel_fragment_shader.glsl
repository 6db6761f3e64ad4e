precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;
// Side of a block, in screen pixels.
uniform float pxSize;

varying vec2 vTextureCoord;

// Pixelation: every block of pxSize x pxSize pixels takes the colour at its centre.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	vec2 block = vec2(max(pxSize, 1.0)) / uResolution;
	vec2 coord = (floor(vTextureCoord / block) + 0.5) * block;
	vec4 pixel = texture2D(uTexture, coord);
	gl_FragColor = vec4(mix(src.rgb, pixel.rgb, uOpacity), src.a);
}
