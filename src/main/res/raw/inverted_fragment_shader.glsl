precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;

varying vec2 vTextureCoord;

// Negative image: each colour channel is inverted.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	gl_FragColor = vec4(mix(src.rgb, vec3(1.0) - src.rgb, uOpacity), src.a);
}
